/*
 * View of one suggestion edge, with an optional category and subtext alongside the optional
 * suggestion node; all three may be null, and the view is Parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionsEdgeFragment$Edges
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getCategory();

  @Nullable
  public abstract FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionUnit getNode();

  @Nullable
  public abstract String getSubtext();
}
