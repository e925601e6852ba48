/*
 * Image of a recommended product, giving only its URI as a nullable string.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes$Image extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract String getUri();
}
