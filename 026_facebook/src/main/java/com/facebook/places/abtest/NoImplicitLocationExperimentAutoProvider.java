/*
 * Injection provider that builds a new NoImplicitLocationExperiment with its no-argument
 * constructor on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class NoImplicitLocationExperimentAutoProvider extends AbstractProvider<NoImplicitLocationExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public NoImplicitLocationExperiment createInstance() {
    return new NoImplicitLocationExperiment();
  }
}
