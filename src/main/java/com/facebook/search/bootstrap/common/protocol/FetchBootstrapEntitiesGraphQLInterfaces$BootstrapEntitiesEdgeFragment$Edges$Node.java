package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One bootstrap entity as the server sends it: what the index stores and the words and cost it
 * is found by.
 */
public interface FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  GraphQLObjectType getObjectType();

  boolean isVerified();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getProfilePicture();

  @Nullable
  ImmutableList<String> getSearchTokens();

  @Nullable
  FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node$CostInfo getCostInfo();
}
