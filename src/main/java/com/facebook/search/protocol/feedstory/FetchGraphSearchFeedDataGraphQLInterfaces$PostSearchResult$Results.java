/*
 * Read side of one page of post search results, pairing paging info with the edge list.
 */
package com.facebook.search.protocol.feedstory;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();

  /**
   * The list may be null, which is distinct from empty. The wildcard lets implementations return a
   * list of a concrete edge type.
   */
  @Nullable
  ImmutableList<? extends FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges> getEdges();
}
