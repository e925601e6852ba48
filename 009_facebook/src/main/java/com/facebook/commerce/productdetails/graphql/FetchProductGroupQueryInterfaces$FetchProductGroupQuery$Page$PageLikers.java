/*
 * Like count of the page; the count is a primitive int, so it cannot be null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$PageLikers extends Parcelable, GraphQLVisitableModel {
  public abstract int getCount();
}
