package com.facebook.search.bootstrap.common.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts;

import javax.annotation.Nullable;

public interface FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts getNode();
}
