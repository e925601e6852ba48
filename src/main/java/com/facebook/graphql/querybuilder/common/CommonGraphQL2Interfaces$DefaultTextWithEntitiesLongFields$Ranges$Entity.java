/*
 * Contract for the entity that a text range refers to. It adds GraphQLPersistableNode to the
 * parcelable, visitable base and exposes the entity's type, identifying and linking values, each
 * of which may be null.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphqlObjectType();

  @Nullable
  String getIdString();

  @Nullable
  String getName();

  @Nullable
  String getTag();

  @Nullable
  String getUrl();
}
