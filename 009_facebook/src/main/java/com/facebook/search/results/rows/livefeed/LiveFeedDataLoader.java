/*
 * Fetches live conversation stories for a search session and reports them through a
 * LiveFeedDataHandler. Head and tail loads each run as a TasksManager task: fetchConversations
 * builds the request and picks the compact or full query method, and the callback turns the
 * returned edges into stories. A head load hands stories over one at a time in reversed order,
 * while a tail load hands over one SearchResults with page info. The final compactStories flag
 * picks both the query method and the edge conversion, so the two always match.
 */
package com.facebook.search.results.rows.livefeed;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.model.GraphQLGraphSearchResultsConnection;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.inject.Assisted;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.protocol.livefeed.FetchLiveConversationsCompactStoryMethod;
import com.facebook.search.protocol.livefeed.FetchLiveConversationsMethod;
import com.facebook.search.protocol.livefeed.FetchLiveConversationsParams$Builder;
import com.facebook.search.protocol.livefeed.GraphSearchQueryOrderTypes;
import com.facebook.search.results.rows.model.SearchResults;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class LiveFeedDataLoader {
  /**
   * Every request asks for chronological ordering; no caller can change it.
   */
  private static final GraphSearchQueryOrderTypes DEFAULT_ORDER =
      GraphSearchQueryOrderTypes.CHRONO_ORDER;
  private final FetchLiveConversationsMethod fetchConversationsMethod;
  private final FetchLiveConversationsCompactStoryMethod fetchCompactStoryMethod;
  private final GraphQLQueryExecutor queryExecutor;
  private final TasksManager<String> tasksManager;
  private final boolean compactStories;
  final String sessionId;
  final LiveFeedDataHandler handler;

  @Inject
  public LiveFeedDataLoader(
      FetchLiveConversationsMethod fetchConversationsMethod,
      FetchLiveConversationsCompactStoryMethod fetchCompactStoryMethod,
      GraphQLQueryExecutor queryExecutor,
      TasksManager tasksManager,
      @Assisted Boolean compactStories,
      @Assisted String sessionId,
      @Assisted LiveFeedDataHandler handler) {
    this.fetchConversationsMethod = fetchConversationsMethod;
    this.fetchCompactStoryMethod = fetchCompactStoryMethod;
    this.queryExecutor = queryExecutor;
    this.tasksManager = tasksManager;
    // The Boolean argument is unboxed here, so passing null throws a NullPointerException.
    this.compactStories = compactStories;
    this.sessionId = sessionId;
    this.handler = handler;
  }

  /**
   * Starts a head load: offset and count are sent with the request, ids are forwarded only when
   * non-null, and no cursor is sent.
   */
  public final void fetchHeadLoad(
      final int offset, final int count, @Nullable final ImmutableList<String> ids) {

    this.tasksManager.runTask("fetch_live_conversations_headload", new Callable() {
      @Override
      public Object call() {
        return fetch();
      }

      private ListenableFuture<GraphQLResult<GraphQLGraphSearchQuery>> fetch() {
        return fetchConversations(sessionId, offset, count, ids, null);
      }
    }, new AbstractDisposableFutureCallback() {
      protected final void onSuccessfulResult(Object rawResult) {
        GraphQLResult<GraphQLGraphSearchQuery> result = (GraphQLResult<GraphQLGraphSearchQuery>) rawResult;
        // Missing results or edges are reported as a fetch failure; an empty edge list instead
        // produces no handler calls at all.
        if (result.getData().getResults() != null && result.getData().getResults().getEdges() != null) {
          // Stories reach onStoryLoaded in reverse of the edge order, one call each; for example,
          // edges A, B, C arrive as C, B, A.
          for (GraphQLStory story : extractStories(result.getData().getResults().getEdges()).reverse()) {
            handler.onStoryLoaded(story);
          }
        } else {
          handler.onError(
              new GraphSearchException(
                  GraphSearchError.LIVE_CONVERSATION_FETCH_FAIL,
                  "Server did not return results."));
        }
      }

      protected final void onNonCancellationFailure(Throwable throwable) {
        // Wraps any non-cancellation failure in a live conversation fetch error that carries only
        // the throwable's message.
        handler.onError(
            new GraphSearchException(
                GraphSearchError.LIVE_CONVERSATION_FETCH_FAIL,
                throwable.getMessage()));
      }
    });
  }

  /**
   * Starts a tail load, which differs from a head load by also forwarding a cursor and by
   * delivering the whole page in one call.
   */
  public final void fetchTailLoad(
      final int offset,
      final int count,
      @Nullable final ImmutableList<String> ids,
      @Nullable final String cursor) {

    this.tasksManager.runTask("fetch_live_conversations_tailload", new Callable() {
      @Override
      public Object call() {
        return fetch();
      }

      private ListenableFuture<GraphQLResult<GraphQLGraphSearchQuery>> fetch() {
        return fetchConversations(sessionId, offset, count, ids, cursor);
      }
    }, new AbstractDisposableFutureCallback() {
      protected final void onSuccessfulResult(Object rawResult) {
        GraphQLResult<GraphQLGraphSearchQuery> result = (GraphQLResult<GraphQLGraphSearchQuery>) rawResult;
        // Unlike the head load, missing results or edges are not reported as an error:
        // toSearchResults returns null and that null is passed to onResultsLoaded.
        handler.onResultsLoaded(toSearchResults(result.getData()));
      }

      protected final void onNonCancellationFailure(Throwable throwable) {
        handler.onError(
            new GraphSearchException(
                GraphSearchError.LIVE_CONVERSATION_FETCH_FAIL,
                throwable.getMessage()));
      }
    });
  }

  /**
   * Returns null when the connection or its edges are absent; otherwise pairs the extracted
   * stories with the connection's page info.
   */
  private SearchResults toSearchResults(GraphQLGraphSearchQuery query) {
    GraphQLGraphSearchResultsConnection results = query.getResults();
    return results == null || results.getEdges() == null ? null
        : new SearchResults(extractStories(results.getEdges()),
        results.getPageInfo());
  }

  private ImmutableList<GraphQLStory> extractStories(
      ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    return this.compactStories ? extractCompactStories(edges) : extractAllStories(edges);
  }

  /**
   * Converts every edge that has a node into a full story; edges without a node are dropped, so
   * the list can be shorter than the edges.
   */
  private static ImmutableList<GraphQLStory> extractAllStories(
      ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    ImmutableList.Builder<GraphQLStory> storiesBuilder = ImmutableList.builder();
    for (GraphQLGraphSearchResultsEdge edge : edges) {
      if (edge.getNode() != null) {
        storiesBuilder.add(edge.getNode().toStory());
      }
    }

    return storiesBuilder.build();
  }

  /**
   * Builds a reduced story from each edge whose node has both actors and a message, copying only
   * the listed fields; for example, three edges with one lacking a message yield two stories.
   */
  private static ImmutableList<GraphQLStory> extractCompactStories(
      ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    ImmutableList.Builder<GraphQLStory> storiesBuilder = ImmutableList.builder();
    for (GraphQLGraphSearchResultsEdge edge : edges) {
      if (edge.getNode() != null && edge.getNode().getActors() != null
          && edge.getNode().getMessage() != null) {

        storiesBuilder.add(
            new GraphQLStory$Builder()
                .setId(edge.getNode().getId())
                .setCacheId(edge.getNode().getCacheId())
                .setActors(edge.getNode().getActors())
                .setMessage(edge.getNode().getMessage())
                .setCreationTime(edge.getNode().getCreationTime())
                .setPrivacyScope(edge.getNode().getPrivacyScope())
                .setImplicitPlace(edge.getNode().getImplicitPlace())
                .setExplicitPlace(edge.getNode().getExplicitPlace())
                .setFeedback(edge.getNode().getFeedback())
                .setAttachments(edge.getNode().getAttachments())
                .build());
      }
    }

    return storiesBuilder.build();
  }

  /**
   * Builds the request parameters and runs the compact or full query depending on compactStories;
   * session, count and order are always sent, the rest only when given.
   */
  final ListenableFuture<GraphQLResult<GraphQLGraphSearchQuery>> fetchConversations(
      String sessionId,
      int offset,
      int count,
      ImmutableList<String> ids,
      String cursor) {

    FetchLiveConversationsParams$Builder builder = new FetchLiveConversationsParams$Builder().setSessionId(
        sessionId).setCount(count).setOrderType(DEFAULT_ORDER);

    // An offset of zero is left unset rather than sent, so offset 0 builds the same request as no
    // offset.
    if (offset != 0) {
      builder.setOffset(offset);
    }

    if (ids != null) {
      builder.setIds(ids);
    }

    // Example: offset 0, count 10, ids null and cursor c send only the session, count 10,
    // chronological order and cursor c.
    if (cursor != null) {
      builder.setCursor(cursor);
    }

    return this.compactStories ? this.queryExecutor.execute(
        this.fetchCompactStoryMethod.newRequest(builder.build())) : this.queryExecutor.execute(
        this.fetchConversationsMethod.newRequest(builder.build()));
  }
}
