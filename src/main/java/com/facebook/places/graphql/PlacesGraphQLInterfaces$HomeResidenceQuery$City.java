/*
 * City of a home residence, giving a nullable id, name and location; unlike the address and
 * picture views, it extends the persistable-node interface.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$HomeResidenceQuery$City extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getCityId();

  @Nullable
  String getName();

  @Nullable
  PlacesGraphQLInterfaces$HomeResidenceQuery$City$Location getLocationInterface();
}
