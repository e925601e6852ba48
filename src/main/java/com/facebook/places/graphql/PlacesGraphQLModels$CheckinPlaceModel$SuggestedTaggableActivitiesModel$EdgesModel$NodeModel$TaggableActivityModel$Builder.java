package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TaggableActivityModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel$TaggableActivityModel$Builder {
  @Nullable
  public String presentParticiple;
  @Nullable
  public String prompt;
  @Nullable
  public String legacyApiId;
}
