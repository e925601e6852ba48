/*
 * Read-only view of one typeahead result edge: a category and subtext for display, plus the entity
 * node itself, any of which may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getCategory();

  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node getNode();

  @Nullable
  public abstract String getSubtext();
}
