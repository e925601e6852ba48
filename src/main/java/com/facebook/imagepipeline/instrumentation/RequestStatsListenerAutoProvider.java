/*
 * Supplies the RequestStatsListener through its static getInstance, passing this provider as the
 * injector.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class RequestStatsListenerAutoProvider extends AbstractProvider<RequestStatsListener> {
  @Override
  public RequestStatsListener get() {
    return RequestStatsListener.getInstance(this);
  }
}
