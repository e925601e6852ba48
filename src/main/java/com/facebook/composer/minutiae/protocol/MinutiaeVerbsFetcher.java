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
 * Loads the minutiae verbs (taggable activities) ahead of time, so the minutiae picker opens with
 * them. With a tagged page, the suggestions for that page are loaded too.
 */
public class MinutiaeVerbsFetcher {
  private final GraphQLQueryExecutor queryExecutor;
  @Nullable private Long pageId;
  @Nullable
  private ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      verbsFuture;
  @Nullable
  private ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
      suggestionsFuture;

  @Inject
  public MinutiaeVerbsFetcher(GraphQLQueryExecutor queryExecutor) {
    this.queryExecutor = queryExecutor;
  }

  public static MinutiaeVerbsFetcher getInstance(InjectorLike injector) {
    return new MinutiaeVerbsFetcher(GraphQLQueryExecutor.getInstance(injector));
  }

  /** The page the post is tagged at, or null. */
  public void setPageId(@Nullable Long pageId) {
    this.pageId = pageId;
  }

  public void fetchVerbs() {
    verbsFuture = queryExecutor.execute(
        GraphQLRequest.create(new FetchTaggableActivitiesGraphQL$FetchTaggableActivitiesQueryString()));
  }

  /** Loads the verbs again for the tagged page; does nothing without one. */
  public void fetchSuggestions() {
    if (pageId == null) {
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
