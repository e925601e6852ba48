/*
 * Top-level result of the most-visited check-in history query, reached through a nullable
 * most-visited-places view that holds the place list.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery$MostVisitedPlaces getMostVisitedPlacesView();
}
