/*
 * Read-only view of one search results module that ties together its live conversation settings,
 * result edges, see-more query, display styles, role and several strings. Every getter is
 * nullable, so callers check each value before use, including nested views reached from here.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig getLiveConversationModuleConfig();

  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results getResults();

  @Nullable
  FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery getSeeMoreQuery();

  /**
   * A null list and an empty list are both possible; check for null first.
   */
  @Nullable
  ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles();

  @Nullable
  GraphQLGraphSearchResultRole getRole();

  @Nullable
  String getTitle();

  @Nullable
  String getTaggableActivity();

  /**
   * The server's id of this module within the results.
   */
  @Nullable
  String getModuleId();
}
