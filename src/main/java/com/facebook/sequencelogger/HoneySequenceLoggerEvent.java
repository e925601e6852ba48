package com.facebook.sequencelogger;

import com.facebook.analytics.logger.HoneyClientEvent;

/**
 * The analytics event that a finished sequence is reported as.
 */
public class HoneySequenceLoggerEvent extends HoneyClientEvent {

  public static final String MODULE = "perf_sequence";

  public HoneySequenceLoggerEvent(String sequenceName) {
    super(sequenceName);
    setModule(MODULE);
  }
}
