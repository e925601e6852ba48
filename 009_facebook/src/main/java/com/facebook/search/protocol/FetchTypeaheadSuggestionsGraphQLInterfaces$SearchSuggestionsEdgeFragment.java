/*
 * View of the suggestion edges list. Unlike the nullable accessors in the sibling interfaces,
 * getEdges is declared non-null, so callers can iterate it without a null check.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public abstract interface FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionsEdgeFragment
  extends Parcelable, GraphQLVisitableModel
{
  @Nonnull
  public abstract ImmutableList<? extends FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionsEdgeFragment$Edges> getEdges();
}
