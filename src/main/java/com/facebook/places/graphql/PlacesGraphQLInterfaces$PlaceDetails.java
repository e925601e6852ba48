/*
 * Detailed view of a place: address, coordinates, picture, visiting friends, websites, name,
 * category names and phones. Every getter declared here may return null, including the list
 * getters, so callers check lists for null as well as for emptiness.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$PlaceDetails extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$Address getAddress();

  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$Location getLocation();

  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$ProfilePicture getProfilePicture();

  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited getFriendsWhoVisited();

  @Nullable
  ImmutableList<String> getWebsites();

  @Nullable
  String getName();

  @Nullable
  ImmutableList<String> getCategoryNames();

  /**
   * Each entry wraps one phone number, which may itself be null.
   */
  @Nullable
  ImmutableList<? extends PlacesGraphQLInterfaces$PlaceDetails$AllPhones> getAllPhones();
}
