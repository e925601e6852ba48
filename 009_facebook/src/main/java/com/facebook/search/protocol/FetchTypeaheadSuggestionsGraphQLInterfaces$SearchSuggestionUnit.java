/*
 * Read-only view of one search suggestion that combines the search entity fragment with
 * persistable-node and visitor support. Each getter declared here except getIsVerified may return
 * null, so callers must check before use.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.search.graphql.SearchEntityInterfaces$SearchEntityFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionUnit
  extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, SearchEntityInterfaces$SearchEntityFragment
{
  @Nullable
  public abstract GraphQLObjectType getGraphQLObjectType();

  @Nullable
  public abstract CommonGraphQLInterfaces$DefaultImageFields getIconImage();

  /**
   * Returns a primitive boolean, so it cannot be null, unlike the other getters declared here.
   */
  public abstract boolean getIsVerified();

  @Nullable
  public abstract FetchTypeaheadSuggestionsGraphQLInterfaces$SearchSuggestionUnit$QueryTitle getQueryTitle();

  /**
   * The display style list itself may be null, not just empty.
   */
  @Nullable
  public abstract ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getSearchResultStyleList();

  @Nullable
  public abstract String getUrl();
}
