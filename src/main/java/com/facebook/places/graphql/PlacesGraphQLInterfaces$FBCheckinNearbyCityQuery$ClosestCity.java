/*
 * Closest city found near a location, with a nullable name and node id; it also extends the
 * persistable-node interface.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery$ClosestCity extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  String getNodeId();
}
