/*
 * The product group itself, holding its items in order and the labels for their variants;
 * getOrderedProductItems is declared non-null, while the labels may be null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group extends Parcelable, GraphQLVisitableModel {
  @Nonnull
  public abstract ImmutableList<? extends FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems> getOrderedProductItems();

  @Nullable
  public abstract ImmutableList<? extends String> getVariantLabels();
}
