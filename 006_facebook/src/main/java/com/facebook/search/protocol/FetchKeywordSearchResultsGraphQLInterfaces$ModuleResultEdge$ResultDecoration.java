package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration extends Parcelable, GraphQLVisitableModel {
    /**
     * Never null: absence is an empty list, which callers can iterate without checking and cannot
     * modify.
     */
    @Nonnull
    ImmutableList<? extends FetchKeywordSearchResultsGraphQLInterfaces$ModuleResultEdge$ResultDecoration$OrderedSnippets> getOrderedSnippets();

  /**
   * The snippet's source, shown as its title; may be null even when snippets are present.
   */
  @Nullable
  String getSnippetSource();
}
