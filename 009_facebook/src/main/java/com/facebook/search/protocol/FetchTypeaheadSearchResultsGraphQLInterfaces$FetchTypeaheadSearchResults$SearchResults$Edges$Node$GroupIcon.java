/*
 * Read-only view of a typeahead result's group icon; its only content is the dark icon variant,
 * which callers must null-check before reading its URI.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$GroupIcon extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$GroupIcon$DarkIcon getDarkIcon();
}
