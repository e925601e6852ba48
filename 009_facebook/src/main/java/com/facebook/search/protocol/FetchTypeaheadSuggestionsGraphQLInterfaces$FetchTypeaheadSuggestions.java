/*
 * Read-only view of a typeahead suggestions result that exposes its suggestions fragment, which
 * may be null; implementations are also Parcelable and visitable.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSuggestionsGraphQLInterfaces$FetchTypeaheadSuggestions
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionsEdgeFragment getSuggestions();
}
