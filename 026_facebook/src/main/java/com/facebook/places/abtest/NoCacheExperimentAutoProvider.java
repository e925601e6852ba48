/*
 * Injection provider that constructs a new NoCacheExperiment, which needs no dependencies, on
 * every provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class NoCacheExperimentAutoProvider extends AbstractProvider<NoCacheExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public NoCacheExperiment createInstance() {
    return new NoCacheExperiment();
  }
}
