/*
 * Starts the taggable activities query through the injected GraphQL executor and keeps each
 * pending result as a future for later readers. fetchVerbs and fetchSuggestions each store a new
 * future in their own field, replacing the one from any earlier call, and the getters return
 * whatever was stored last, or null before the first call. setPageId has to come before
 * fetchSuggestions, which runs the query only when a page id is set and otherwise clears its
 * future.
 */
package com.facebook.composer.minutiae.protocol;

import com.facebook.composer.minutiae.graphql.FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString;
import com.facebook.composer.minutiae.graphql.FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads the minutiae verbs (taggable activities) with the taggable activities query, ahead of
 * time, so the minutiae picker opens with them.
 */
public class GraphQLMinutiaeVerbsFetcher implements MinutiaeVerbsFetcher {
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * Read only by fetchSuggestions; null there means no suggestions are fetched.
   */
  @Nullable private Long pageId;
  /**
   * Null until fetchVerbs is first called; each later call overwrites it.
   */
  @Nullable
  private ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      verbsFuture;
  @Nullable
  private ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      suggestionsFuture;

  @Inject
  public GraphQLMinutiaeVerbsFetcher(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  /**
   * Builds a fetcher without field injection, taking the executor from the given injector.
   */
  public static GraphQLMinutiaeVerbsFetcher getInstance(InjectorLike injector) {
    return new GraphQLMinutiaeVerbsFetcher(GraphQLQueryExecutor.getInstance(injector));
  }

  /** The page the post is tagged at, or null. */
  @Override
  public void setPageId(@Nullable Long pageId) {
    this.pageId = pageId;
  }

  @Override
  public void fetchVerbs() {
    verbsFuture = queryExecutor.execute(
        GraphQLRequest.create(new FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString()));
  }

  /** Loads the verbs again for the tagged page; does nothing without one. */
  @Override
  public void fetchSuggestions() {
    if (pageId == null) {
      // Cleared rather than left as it was, so getSuggestionsFuture returns null instead of a
      // result from an earlier call once the page id is gone.
      suggestionsFuture = null;
      return;
    }
    suggestionsFuture = queryExecutor.execute(
        GraphQLRequest.create(new FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString()));
  }

  @Nullable
  public ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      getVerbsFuture() {
    return verbsFuture;
  }

  @Nullable
  public ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      getSuggestionsFuture() {
    return suggestionsFuture;
  }
}
