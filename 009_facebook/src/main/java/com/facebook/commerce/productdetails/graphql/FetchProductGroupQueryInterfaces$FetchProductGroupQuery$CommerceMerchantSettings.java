/*
 * Read-only view of a merchant's settings in a product group query result, giving its shipping and
 * returns policy as a nullable list of strings.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceMerchantSettings extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract ImmutableList<? extends String> getShippingAndReturnsPolicy();
}
