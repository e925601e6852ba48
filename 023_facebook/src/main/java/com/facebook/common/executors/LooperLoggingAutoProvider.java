/*
 * Supplies LooperLogging for injection; provide delegates to createLooperLogging, which builds a
 * new instance per call.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

public final class LooperLoggingAutoProvider extends AbstractProvider<LooperLogging> {
  @Override
  public LooperLogging provide() {
    return createLooperLogging();
  }

  public LooperLogging createLooperLogging() {
    return new LooperLogging();
  }
}
