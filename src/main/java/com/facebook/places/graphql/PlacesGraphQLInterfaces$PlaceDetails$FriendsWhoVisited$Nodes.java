/*
 * One friend who visited a place, with a nullable name and profile picture; it extends the
 * persistable-node interface.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited$Nodes$ProfilePicture getProfilePicture();

  @Nullable
  String getName();
}
