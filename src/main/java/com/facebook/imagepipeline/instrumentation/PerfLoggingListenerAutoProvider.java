/*
 * Supplies the PerfLoggingListener through its static getInstance, passing this provider as the
 * injector.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class PerfLoggingListenerAutoProvider extends AbstractProvider<PerfLoggingListener> {
  @Override
  public PerfLoggingListener get() {
    return PerfLoggingListener.getInstance(this);
  }
}
