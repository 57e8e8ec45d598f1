/*
 * Shared constants: sort order codes, role name strings, a default support contact and a
 * remote-config key for an analytics toggle.
 */
package com.evrono.capture.util;

public class Constants {
  public static final int SORT_ORDER_DESCENDING = 0;
  public static final int SORT_ORDER_ASCENDING = 1;
  public static final String ROLE_ORGANISATION_OWNER = "ROLE_ORGANISATION_OWNER";
  public static final String ROLE_ATHLETE = "ROLE_ATHLETE";
  public static final String DEFAULT_SUPPORT_EMAIL = "support@company.example";
  public static final String KEY_REMOTE_CONFIG_AMPLITUDE_ANALYTICS_ENABLED = "amplitude_analytics_enabled";
}
