/*
 * Injection provider that builds a new SearchBarStyleExperiment with its no-argument constructor
 * on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class SearchBarStyleExperimentAutoProvider extends AbstractProvider<SearchBarStyleExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public SearchBarStyleExperiment createInstance() {
    return new SearchBarStyleExperiment();
  }
}
