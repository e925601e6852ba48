package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace getNode();

  /** The node as a check-in place; null when the edge has no node. */
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace getCheckinPlace();
}
