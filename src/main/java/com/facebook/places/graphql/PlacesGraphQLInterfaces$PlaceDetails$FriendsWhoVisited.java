/*
 * Friends who visited a place, held as an immutable list of friend nodes; the list may be null, so
 * check it before iterating.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited$Nodes> getNodes();
}
