/*
 * Root of the product group query result: the name, description and object type of the queried
 * node, with its merchant settings, detail sections, group, selling page and recommended items.
 * Every getter is nullable, so callers check each branch before walking into the nested types. It
 * is parcelable and extends the consistent visitable model type, like the page.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery extends Parcelable, GraphQLVisitableConsistentModel {
  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceMerchantSettings getCommerceMerchantSettings();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections getCommerceUiDetailSections();

  @Nullable
  public abstract String getDescription();

  @Nullable
  public abstract GraphQLObjectType getGraphQLObjectType();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Group getGroup();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$Page getPage();

  @Nullable
  public abstract FetchProductGroupQueryInterfaces$FetchProductGroupQuery$RecommendedProductItems getRecommendedProductItems();
}
