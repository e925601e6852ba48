/*
 * Supplies the LoggingListener through its static getInstance, passing this provider as the
 * injector.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class LoggingListenerAutoProvider extends AbstractProvider<LoggingListener> {
  @Override
  public LoggingListener get() {
    return LoggingListener.getInstance(this);
  }
}
