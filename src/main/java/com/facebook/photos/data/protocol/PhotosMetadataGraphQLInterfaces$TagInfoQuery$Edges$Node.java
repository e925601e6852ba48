/*
 * Tagged object on a tag edge: a persistable node whose nullable object type, read from __type__,
 * tells which kind of object was tagged, plus a nullable name.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getGraphqlObjectType();

  @Nullable
  String getName();
}
