/*
 * Read-only view of a group's dark icon in a typeahead result, exposing an image URI that may be
 * null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$GroupIcon$DarkIcon extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getUri();
}
