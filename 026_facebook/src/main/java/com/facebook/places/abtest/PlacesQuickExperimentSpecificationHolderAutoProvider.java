/*
 * Injection provider that constructs a new PlacesQuickExperimentSpecificationHolder on every
 * provide call, so each call rebuilds its specification set.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class PlacesQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<PlacesQuickExperimentSpecificationHolder> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public PlacesQuickExperimentSpecificationHolder createInstance() {
    return new PlacesQuickExperimentSpecificationHolder();
  }
}
