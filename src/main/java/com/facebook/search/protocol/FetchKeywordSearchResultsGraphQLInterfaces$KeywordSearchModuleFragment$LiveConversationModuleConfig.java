/*
 * Integer settings for a live conversation module, covering intervals, result counts and a queue
 * length cap, some with full-page variants; as primitives, none can be null.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$LiveConversationModuleConfig extends Parcelable, GraphQLVisitableModel {
  int getInitialInterval();

  int getRenderInterval();

  int getFetchInterval();

  int getNumResults();

  int getFullpageInitialInterval();

  int getFullpageFetchInterval();

  int getFullpageNumResults();

  int getMaxExcludeIdQueueLength();
}
