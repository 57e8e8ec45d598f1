/*
 * Four authentication states: unknown, authenticated, unauthenticated and failed.
 */
package com.evrono.capture.util;

public enum AuthState {
  UNKNOWN,
  AUTHENTICATED,
  UNAUTHENTICATED,
  FAILED
}
