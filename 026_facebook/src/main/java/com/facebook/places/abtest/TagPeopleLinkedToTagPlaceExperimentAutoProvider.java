/*
 * Injection provider that builds a new TagPeopleLinkedToTagPlaceExperiment with its no-argument
 * constructor, creating a new instance on each provide call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.AbstractProvider;

public final class TagPeopleLinkedToTagPlaceExperimentAutoProvider extends AbstractProvider<TagPeopleLinkedToTagPlaceExperiment> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public TagPeopleLinkedToTagPlaceExperiment createInstance() {
    return new TagPeopleLinkedToTagPlaceExperiment();
  }
}
