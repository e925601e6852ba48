/*
 * Fluent builder: each setter stores its delay and returns this so calls chain. build copies the
 * current values, and any delay never set stays 0.
 */
package com.facebook.ui.typeahead;

/**
 * Builds a {@link TypeaheadFetchStrategyConfig}; both delays start at 0.
 */
public class TypeaheadFetchStrategyConfig$Builder {

  private int initialDelayMs;
  private int throttlingDelayMs;

  public TypeaheadFetchStrategyConfig$Builder setInitialDelayMs(int initialDelayMs) {
    this.initialDelayMs = initialDelayMs;
    return this;
  }

  public TypeaheadFetchStrategyConfig$Builder setThrottlingDelayMs(int throttlingDelayMs) {
    this.throttlingDelayMs = throttlingDelayMs;
    return this;
  }

  public TypeaheadFetchStrategyConfig build() {
    // The builder can be reused; a later build sees any delays set since.
    return new TypeaheadFetchStrategyConfig(initialDelayMs, throttlingDelayMs);
  }
}
