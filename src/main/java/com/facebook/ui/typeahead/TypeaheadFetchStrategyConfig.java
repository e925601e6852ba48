package com.facebook.ui.typeahead;

/**
 * How a typeahead times its fetches: the wait before the first fetch of a query, and the least
 * time between two fetches while the user keeps typing. Made with
 * {@link TypeaheadFetchStrategyConfig$Builder}.
 */
public class TypeaheadFetchStrategyConfig {

  private final int initialDelayMs;
  private final int throttlingDelayMs;

  TypeaheadFetchStrategyConfig(int initialDelayMs, int throttlingDelayMs) {
    this.initialDelayMs = initialDelayMs;
    this.throttlingDelayMs = throttlingDelayMs;
  }

  public int getInitialDelayMs() {
    return initialDelayMs;
  }

  public int getThrottlingDelayMs() {
    return throttlingDelayMs;
  }
}
