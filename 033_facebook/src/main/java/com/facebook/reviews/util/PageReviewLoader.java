/*
 * Fetches a page's overall star rating without blocking and reports the result through a callback.
 * loadOverallRating hands the GraphQL fetch future to the tasks manager under a key built from the
 * page ID. The anonymous callback then sends success or a non-cancellation failure to the caller's
 * LoadPageOverallStarRatingCallback. getInstance lazily builds one shared instance from the
 * application injector.
 */
package com.facebook.reviews.util;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.util.protocol.graphql.FetchPageOverallRatingGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchSingleViewerReviewGraphQLRequest;
import com.facebook.ui.futures.TasksManager;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads page review data through the tasks manager.
 */
@Singleton
public class PageReviewLoader {
  private final FetchPageOverallRatingGraphQLRequest pageOverallRatingRequest;
  private final TasksManager<String> tasksManager;
  private final FetchSingleViewerReviewGraphQLRequest singleViewerReviewRequest;

  @Inject
  public PageReviewLoader(final TasksManager tasksManager,
      final FetchSingleViewerReviewGraphQLRequest singleViewerReviewRequest,
      final FetchPageOverallRatingGraphQLRequest pageOverallRatingRequest) {
    this.tasksManager = tasksManager;
    this.singleViewerReviewRequest = singleViewerReviewRequest;
    this.pageOverallRatingRequest = pageOverallRatingRequest;
  }

  public void loadOverallRating(
      String pageId,
      final LoadPageOverallStarRatingCallback callback) {
    // The key is the fixed prefix plus the page ID, so for page "123" it is
    // "task_key_load_overall_rating123", and each page has its own key.
    tasksManager.replaceTask("task_key_load_overall_rating" + pageId,
        pageOverallRatingRequest.fetchPageOverallRating(pageId),
        new AbstractDisposableFutureCallback<PageReviewsFragmentsInterfaces$PageOverallStarRating>() {
          @Override
          protected void onSuccessfulResult(
              PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating) {
            callback.onRatingLoaded(overallStarRating);
          }

          // Cancellations do not reach this method, so when the task is cancelled the callback may
          // get neither call.
          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            callback.onRatingLoadFailed(throwable);
          }
        });
  }

  private static PageReviewLoader createInstance(InjectorLike injector) {
    return new PageReviewLoader(
        TasksManager.getInstance(injector),
        FetchSingleViewerReviewGraphQLRequest.getInstance(injector),
        FetchPageOverallRatingGraphQLRequest.getInstance(injector));
  }

  /**
   * Returns null if no instance exists yet and input is null. Once the instance is built, input is
   * ignored. The class lock makes concurrent first calls build only one instance.
   */
  public static PageReviewLoader getInstance(@Nullable InjectorLike input) {
    synchronized (PageReviewLoader.class) {
      if (instance == null && input != null) {
        // Create the singleton inside the singleton scope and restore the previous scope state.
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved so that the outer finally can restore it even if creation
        // throws.
        byte previousScope = scopeSet.getScope();
        try {
          SingletonScope scope = input.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Dependencies come from the application injector, not from the caller's injector.
            instance = createInstance(input.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static PageReviewLoader instance = null;

  /**
   * Interface to implement when loading a page's overall star rating in a non-blocking way.
   */
  public interface LoadPageOverallStarRatingCallback {
    /**
     * Receives the fetched rating model on success.
     */
    void onRatingLoaded(final PageReviewsFragmentsInterfaces$PageOverallStarRating load);
    void onRatingLoadFailed(Throwable exception);
  }

}
