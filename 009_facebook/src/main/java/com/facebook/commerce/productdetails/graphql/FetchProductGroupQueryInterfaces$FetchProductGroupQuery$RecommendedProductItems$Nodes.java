/*
 * One recommended product in the query result, with its id and image, both nullable; like the
 * page, it extends GraphQLPersistableNode as well as the visitable model type.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  public abstract String getId();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes$Image getImage();
}
