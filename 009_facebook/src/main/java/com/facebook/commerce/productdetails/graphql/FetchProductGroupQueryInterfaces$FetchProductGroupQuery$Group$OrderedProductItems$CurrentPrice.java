/*
 * Price of one product item, with its currency and amount both given as nullable strings; the
 * amount is not parsed into a number here.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$CurrentPrice extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract String getCurrency();

  @Nullable
  public abstract String getOffsetAmount();
}
