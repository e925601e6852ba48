/*
 * One section of a product detail page in the query result, exposing only its section type, which
 * may be null.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLCommerceUIProductDetailSectionType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  public abstract GraphQLCommerceUIProductDetailSectionType getSectionType();
}
