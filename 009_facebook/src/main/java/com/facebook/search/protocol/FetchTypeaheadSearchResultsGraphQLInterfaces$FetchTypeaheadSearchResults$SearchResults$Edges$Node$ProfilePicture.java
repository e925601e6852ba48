/*
 * Read-only view of a result's profile picture at the size the query requests, giving its URI or
 * null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$ProfilePicture extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getUri();
}
