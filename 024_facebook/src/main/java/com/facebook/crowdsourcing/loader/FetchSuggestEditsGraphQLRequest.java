/*
 * Builds typed GraphQL queries for one page's suggest-edits sections and header and runs them
 * through GraphQLQueryExecutor. It returns futures that hold only the data part of each result.
 * Each fetch method creates a request, executes it, and chains the matching unwrapping Function
 * from the $1 or $2 class onto the result. The chained function runs on the injected default
 * executor service. No state is kept besides the two injected services.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEdits;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Executes a GraphQL request to fetch suggest edits header and sections.
 */
public class FetchSuggestEditsGraphQLRequest {
  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;

  private static FetchSuggestEditsGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchSuggestEditsGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        
            ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new object on every call; nothing is cached here.
   */
  public static FetchSuggestEditsGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchSuggestEditsGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService mListeningExecutorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = mListeningExecutorService;
  }

  public final ListenableFuture<SuggestEditsInterfaces$SuggestEditsSections> fetchSections(
      final @Nonnull String pageId) {
    // The sections query carries the page id and the default scale from GraphQlQueryDefaults.
    GraphQLRequest request =
        GraphQLRequest.create((TypedGraphQlQueryString) SuggestEdits.createSectionsQuery()
          .setPageId(pageId)
          .setQueryDefault(GraphQlQueryDefaults.getDefaultScale()));

    // Futures.transform applies the unwrapping function on executorService once the query future
    // succeeds. If the query fails, the returned future fails with the same cause.
    return Futures.transform(queryExecutor.execute(request),
        new FetchSuggestEditsGraphQLRequest$1(this),
        executorService);
  }

  public final ListenableFuture<SuggestEditsInterfaces$SuggestEditsHeader> fetchHeader(
      final @Nonnull String pageId,
      int imageSize) {
    // The header query takes the image size as a string, so 120 is sent as "120".
    GraphQLRequest request =
        GraphQLRequest.create((TypedGraphQlQueryString) SuggestEdits.createHeaderQuery()
          .setPageId(pageId)
          .setImageSize(String.valueOf(imageSize)));
    return Futures.transform(queryExecutor.execute(request),
        new FetchSuggestEditsGraphQLRequest$2(this),
        executorService);
  }
}
