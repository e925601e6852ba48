/*
 * The page's commerce store in the query result, exposing only its URL, which may be null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$CommerceStore extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract String getUrl();
}
