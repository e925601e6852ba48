/*
 * Holds the recommended products shown with a product group; getNodes is declared non-null, unlike
 * the nullable getRecommendedProductItems that returns this type.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems extends Parcelable, GraphQLVisitableModel {
  @Nonnull
  public abstract ImmutableList<? extends FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems$Nodes> getNodes();
}
