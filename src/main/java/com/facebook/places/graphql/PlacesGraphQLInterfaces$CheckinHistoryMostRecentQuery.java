/*
 * Top-level result of the most-recent check-in history query; a place is reached through place
 * visits, then nodes, then place.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits getPlaceVisits();
}
