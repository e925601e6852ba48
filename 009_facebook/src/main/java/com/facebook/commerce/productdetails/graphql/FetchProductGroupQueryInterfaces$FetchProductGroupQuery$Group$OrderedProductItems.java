/*
 * One purchasable item of a product group: its inventory count, current price, images and variant
 * values, each readable and parcelable as part of the query result.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems extends Parcelable, GraphQLVisitableModel {
  /**
   * Returned as a primitive int, so it has no null case, unlike the other getters.
   */
  public abstract int getCommerceInventory();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$CurrentPrice getCurrentPrice();

  @Nonnull
  public abstract ImmutableList<? extends FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$Images> getImages();

  @Nullable
  public abstract ImmutableList<? extends String> getVariantValues();
}
