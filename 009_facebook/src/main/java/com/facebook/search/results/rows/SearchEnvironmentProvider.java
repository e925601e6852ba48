/*
 * Builds a SearchEnvironment for a given feed list type, drawing the state map, page-like helper
 * and lazy menu helper from this provider, which serves as the injector.
 */
package com.facebook.search.results.rows;

import com.facebook.feed.environment.CanLikePageImpl;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.inject.AbstractAssistedProvider;

public class SearchEnvironmentProvider extends AbstractAssistedProvider<SearchEnvironment> {
  public final SearchEnvironment createEnvironment(FeedListType feedListType) {
    return new SearchEnvironment(
        ContextStateMap.getInstance(this),
        CanLikePageImpl.getInstance(this),
        SearchFeedStoryMenuHelper.getLazy(this),
        feedListType);
  }
}
