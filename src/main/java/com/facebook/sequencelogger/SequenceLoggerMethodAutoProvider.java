/*
 * Supplies SequenceLogger to injection: get passes this provider as the injector, so the first
 * call builds the one SequenceLoggerImpl and every later call returns it.
 */
package com.facebook.sequencelogger;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Provides the app's SequenceLogger, the SequenceLoggerImpl.
 */
public final class SequenceLoggerMethodAutoProvider extends AbstractProvider<SequenceLogger> {

  @Override
  public SequenceLogger get() {
    return getInstance(this);
  }

  public static SequenceLogger getInstance(InjectorLike injector) {
    return SequenceLoggerImpl.getInstance(injector);
  }
}
