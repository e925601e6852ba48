/*
 * Declares the root result of the popular product list query. It has the nullable popular-at
 * products, from the popular-products fragment interface it extends, and the nullable product
 * lists.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPopularProductListGraphQLInterfaces$PopularProductListData
    extends PopularProductFragmentsInterfaces$PopularProducts, Parcelable, GraphQLVisitableModel {
  @Nullable
  PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts getPopularAtProducts();

  @Nullable
  FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists getPageProductLists();
}
