/*
 * Parcelable, visitable view of a query title that exposes only its text, which may be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionUnit$QueryTitle
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getText();
}
