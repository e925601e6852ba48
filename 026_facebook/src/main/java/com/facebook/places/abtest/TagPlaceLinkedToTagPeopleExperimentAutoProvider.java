/*
 * Injection provider that builds a new TagPlaceLinkedToTagPeopleExperiment with its no-argument
 * constructor, creating a new instance on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class TagPlaceLinkedToTagPeopleExperimentAutoProvider extends AbstractProvider<TagPlaceLinkedToTagPeopleExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public TagPlaceLinkedToTagPeopleExperiment createInstance() {
    return new TagPlaceLinkedToTagPeopleExperiment();
  }
}
