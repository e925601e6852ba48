package com.facebook.common.diagnostics;

/**
 * An event kept by a flight recorder, to explain what happened before a failure.
 */
public interface FlightRecorderEvent {
  /**
   * When the event started, in ms.
   */
  long getStartTime();

  /**
   * The event as a line for a report.
   */
  String describe();
}
