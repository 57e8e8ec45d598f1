/*
 * Empty checked Throwable subclass, told apart only by its type.
 */
package com.evrono.capture.presentation.exception;

public class AthleteLimitExceededException extends Throwable {

}
