/*
 * Holds check-in suggestions as a nullable immutable list of edges, each carrying a place and a
 * context string.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions$Edges> getEdges();
}
