package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLCheckinPromptType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults$Edges> getEdges();

  /** The kind of check-in prompt the results come with; null when there is none. */
  @Nullable
  GraphQLCheckinPromptType getPromptType();
}
