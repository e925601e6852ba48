/*
 * Supplies the RequestStatsCounters through its static getInstance, passing this provider as the
 * injector.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class RequestStatsCountersAutoProvider extends AbstractProvider<RequestStatsCounters> {
  @Override
  public RequestStatsCounters get() {
    return RequestStatsCounters.getInstance(this);
  }
}
