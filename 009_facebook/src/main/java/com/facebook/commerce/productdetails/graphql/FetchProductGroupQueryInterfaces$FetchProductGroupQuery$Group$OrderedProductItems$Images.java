/*
 * One image of a product item in the query result, giving its URI as a nullable string.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group$OrderedProductItems$Images extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract String getUri();
}
