/*
 * Assisted factory that builds a new LiveFeedDataLoader on each create call, taking the compact
 * flag, session id and handler from the caller and the query methods, executor and tasks manager
 * from the injector.
 */
package com.facebook.search.results.rows.livefeed;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.protocol.livefeed.FetchLiveConversationsCompactStoryMethod;
import com.facebook.search.protocol.livefeed.FetchLiveConversationsMethod;
import com.facebook.ui.futures.TasksManager;

public class LiveFeedDataLoaderProvider extends AbstractAssistedProvider<LiveFeedDataLoader> {
  public final LiveFeedDataLoader create(
      Boolean compactStories,
      String sessionId,
      LiveFeedDataHandler handler) {
    // compactStories must be non-null, since the loader unboxes it.
    return new LiveFeedDataLoader(
        FetchLiveConversationsMethod.getInstance(this),
        FetchLiveConversationsCompactStoryMethod.getInstance(this),
        GraphQLQueryExecutor.getInstance(this),
        TasksManager.getInstance(this),
        compactStories,
        sessionId,
        handler);
  }
}
