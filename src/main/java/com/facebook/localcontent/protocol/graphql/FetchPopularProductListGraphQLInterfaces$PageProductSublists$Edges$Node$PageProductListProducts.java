package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts extends Parcelable, GraphQLVisitableModel {
  @Nullable
  Object getEdges();

  @Nullable
  Object getSearchTokens();

  @Nullable
  Object getCostInfo();
}
