/*
 * Holds the detail sections of a product group result; getNodes is declared non-null, so callers
 * can iterate it without the null checks the other getters need.
 */
package com.facebook.commerce.productdetails.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public abstract interface FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections extends Parcelable, GraphQLVisitableModel {
  @Nonnull
  public abstract ImmutableList<? extends FetchProductGroupQueryInterfaces$FetchProductGroupQuery$CommerceUiDetailSections$Nodes> getNodes();
}
