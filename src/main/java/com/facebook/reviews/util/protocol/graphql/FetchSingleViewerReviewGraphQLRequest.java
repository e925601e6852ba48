package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Inject;

/**
 * Executes the graphql request for the viewer's own review of a page, like the other review
 * requests of this package: through the query executor, its result read on the default executor.
 */
public class FetchSingleViewerReviewGraphQLRequest {
  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;

  /**
   * Builds a new instance on every call, so getInstance never hands out a shared object.
   */
  public static FetchSingleViewerReviewGraphQLRequest getInstance(InjectorLike injector) {
    return new FetchSingleViewerReviewGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        
            ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FetchSingleViewerReviewGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }
}
