/*
 * Read-only view of one page of typeahead results: the result edges and the paging data.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults extends Parcelable, GraphQLVisitableModel
{
  /**
   * Declared non-null, so callers may iterate the edges without a null check; page info, by
   * contrast, may be absent.
   */
  @Nonnull
  public abstract ImmutableList<? extends FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges> getEdges();

  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$PageInfo getPageInfo();
}
