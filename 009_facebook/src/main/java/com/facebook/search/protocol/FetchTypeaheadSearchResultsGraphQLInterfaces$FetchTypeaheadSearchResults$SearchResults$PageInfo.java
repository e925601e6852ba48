/*
 * Read-only view of a result page's paging data, exposing the end cursor of that page or null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$PageInfo extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getEndCursor();
}
