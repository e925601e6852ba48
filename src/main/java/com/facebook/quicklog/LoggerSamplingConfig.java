package com.facebook.quicklog;

/**
 * How often the performance logger keeps a marker: a rate of N keeps about one start in N, 1
 * keeps every start and 0 keeps none.
 */
public interface LoggerSamplingConfig {
  int getSampleRate(short eventId, short actionId);
}
