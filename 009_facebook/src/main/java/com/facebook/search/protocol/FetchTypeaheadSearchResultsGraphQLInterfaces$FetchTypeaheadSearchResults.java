/*
 * Read-only root of the typeahead search reply: the id of the entities_named root and its page of
 * search results, either of which may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel
{
  @Nullable
  public abstract String getId();

  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults getSearchResults();
}
