/*
 * Read-only view of an entity in a search result: id, object type, name, verified flag, a ranking
 * of unspecified type, and large and small images, all nullable except the verified flag. It can
 * be parceled and visited like the other models.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchSimpleSearchEntitiesGraphQLInterfaces$FetchSimpleSearchEntitiesQuery$SearchResults$Edges$Node extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getId();

  @Nullable
  GraphQLObjectType.ObjectType getObjectType();

  @Nullable
  String getName();

  @Nullable
  Object getRanking();

  boolean isVerified();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getBigPicture();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleImageFields getSmallPicture();
}
