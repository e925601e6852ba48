/*
 * Marker kinds, each carrying the lowercase string that toString returns for logging.
 */
package com.facebook.performancelogger;

public enum MarkerType {
  START("start"),
  STOP("stop"),
  MARK("mark"),
  /**
   * The string differs from the constant name, so this code uses "fail" and not "failure".
   */
  FAILURE("fail"),
  CLIENT_TTI("client_tti"),
  CLIENT_FAIL("client_fail"),
  VALUE("value"),
  DATA_REQUESTED("data_requested"),
  DATA_RECEIVED("data_received"),
  ACTIVITY_CREATED("activity_created"),
  ACTIVITY_RESUMED("activity_resumed");

  private final String mMarkerName;

  private MarkerType(String name) {
    mMarkerName = name;
  }

  /**
   * HoneyPerformanceEvent stores this string as its "marker" parameter and appends it in its own
   * toString.
   */
  @Override
  public String toString() {
    return mMarkerName;
  }
}
