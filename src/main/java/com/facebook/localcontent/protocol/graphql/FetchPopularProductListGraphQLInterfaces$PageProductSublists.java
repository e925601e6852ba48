/*
 * Declares a product list's sublist edges as an immutable list;
 * FetchPopularProductListGraphQLModels$PageProductSublistsModel implements it and never returns
 * null.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$PageProductSublists extends Parcelable, GraphQLVisitableModel {
  ImmutableList<? extends FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges> getEdges();
}
