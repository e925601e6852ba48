/*
 * Read-only view of one product as both parcelable and visitable: its id and name, whether the
 * viewer likes it with a sentence for each state, and the nested sublists and products, all typed
 * as interfaces.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PopularProductFragmentsInterfaces$PageProduct extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();

  /**
   * Primitive, so unlike the other getters it can never return null.
   */
  boolean getDoesViewerLike();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getViewerLikesSentence();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getViewerDoesNotLikeSentence();

  @Nullable
  String getId();

  @Nullable
  FetchPopularProductListGraphQLInterfaces$PageProductSublists getPageProductListSublists();

  @Nullable
  FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts getPageProductListProducts();
}
