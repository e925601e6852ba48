/*
 * The page's profile picture in the query result, exposing only its URI, which may be null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page$ProfilePicture extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract String getUri();
}
