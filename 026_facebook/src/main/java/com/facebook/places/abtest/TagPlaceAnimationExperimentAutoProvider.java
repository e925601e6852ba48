/*
 * Injection provider that builds a new TagPlaceAnimationExperiment with its no-argument
 * constructor on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class TagPlaceAnimationExperimentAutoProvider extends AbstractProvider<TagPlaceAnimationExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public TagPlaceAnimationExperiment createInstance() {
    return new TagPlaceAnimationExperiment();
  }
}
