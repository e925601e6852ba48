/*
 * Starts GraphQL fetches of a page's reviews and passes each result or failure to a callback
 * supplied by the caller. Each load method gets a future from one of five request objects and
 * registers it with the single shared TasksManager under a string key. The key is built from the
 * page id, plus the rating or order where one applies, so cancelAll stops whatever is still
 * pending. The three initial loads share one key per page, while the four "load more" calls go
 * through enqueue with a separate key for each mode. getInstance builds the one shared instance
 * from an injector, inside the singleton scope.
 */
package com.facebook.reviews.loader;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.util.protocol.graphql.FetchMoreReviewsByRatingGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchMoreReviewsFromFriendsGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchMoreReviewsOrderByGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsLisFilteredByRatingGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsListOrderByGraphQLRequest;
import com.facebook.reviews.util.protocol.graphql.FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReviewsListLoader {

  // Order passed for the helpfulness and plain "ordered" loads.
  private static final String defaultOrder = null;

  /**
   * Every task is started here under a String key, and cancelAll acts on this same manager.
   */
  private final TasksManager<String> tasksManager;
  /**
   * Each load calls get() on the matching wrapper just before fetching, so the request objects are
   * not obtained when the loader is constructed.
   */
  private final Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> filteredByRatingRequest;
  private final Lazy<FetchReviewsListOrderByGraphQLRequest> orderByRequest;
  private final Lazy<FetchMoreReviewsByRatingGraphQLRequest> moreByRatingRequest;
  private final Lazy<FetchMoreReviewsFromFriendsGraphQLRequest> moreFromFriendsRequest;
  private final Lazy<FetchMoreReviewsOrderByGraphQLRequest> moreOrderByRequest;

  @Inject
  public ReviewsListLoader(
      TasksManager tasksManager,
      Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> filteredByRatingRequest,
      Lazy<FetchReviewsListOrderByGraphQLRequest> orderByRequest,
      Lazy<FetchMoreReviewsByRatingGraphQLRequest> moreByRatingRequest,
      Lazy<FetchMoreReviewsFromFriendsGraphQLRequest> moreFromFriendsRequest,
      Lazy<FetchMoreReviewsOrderByGraphQLRequest> moreOrderByRequest) {
    this.tasksManager = tasksManager;
    this.filteredByRatingRequest = filteredByRatingRequest;
    this.orderByRequest = orderByRequest;
    this.moreByRatingRequest = moreByRatingRequest;
    this.moreFromFriendsRequest = moreFromFriendsRequest;
    this.moreOrderByRequest = moreOrderByRequest;
  }

  /**
   * Fetches the first firstCount reviews of pageId from the rating-filtered query. Success goes to
   * onReviewsLoaded and failures to onLoadFailed, and only through onNonCancellationFailure, so a
   * cancelled task reaches neither method.
   */
  public void loadInitialByRating(
      String pageId,
      int firstCount,
      final ReviewsListLoader$LoadReviewsListFilteredByRatingCallback loadCallback) {
    ListenableFuture<FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating>
        listenableFuture =
        filteredByRatingRequest.get().fetch(pageId, firstCount);
    // This key is the same one used by the helpfulness and chronological initial loads, so all
    // three share one task key per page; for page "42" it is "key_load_initial_data42".
    tasksManager.startTask("key_load_initial_data" + pageId, listenableFuture,
        new AbstractDisposableFutureCallback<
                FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating>() {
          @Override
          protected void onSuccessfulResult(FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating result) {
            loadCallback.onReviewsLoaded(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable e) {
            loadCallback.onLoadFailed(e);
          }
        });
  }

  /**
   * Uses the order-by request with defaultOrder instead of a named order, so its result type
   * matches the chronological load.
   */
  public void loadInitialByHelpfulness(
      String pageId,
      int firstCount,
      final ReviewsListLoader$LoadReviewsFilteredByHelpfulnessCallback loadCallback) {
    ListenableFuture<
        FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>
        listenableFuture =
        orderByRequest.get().fetch(pageId, defaultOrder, firstCount);
    tasksManager.startTask("key_load_initial_data" + pageId, listenableFuture,
        new AbstractDisposableFutureCallback<
                FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>() {
          @Override
          protected void onSuccessfulResult(FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy result) {
            loadCallback.onReviewsLoaded(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable e) {
            loadCallback.onLoadFailed(e);
          }
        });
  }

  /**
   * Same flow as loadInitialByHelpfulness, except that "chrono" is passed as the order.
   */
  public void loadInitialChronologically(
      String pageId,
      int firstCount,
      final ReviewsListLoader$LoadReviewsFilteredChronologicallyCallback loadCallback) {
    ListenableFuture<
        FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>
        listenableFuture =
        orderByRequest.get().fetch(pageId, "chrono", firstCount);
    tasksManager.startTask("key_load_initial_data" + pageId, listenableFuture,
        new AbstractDisposableFutureCallback<
                FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>() {
          @Override
          protected void onSuccessfulResult(
              FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy result) {
            loadCallback.onReviewsLoaded(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable e) {
            loadCallback.onLoadFailed(e);
          }
        });
  }

  /**
   * Continues the friends' reviews list from endCursor, asking for up to count more reviews; the
   * cursor is taken from an earlier page of results.
   */
  public void loadMoreFromFriends(
      String pageId,
      int count,
      String endCursor,
      final ReviewsListLoader$LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews>
        listenableFuture =
        moreFromFriendsRequest.get().fetch(pageId, endCursor, count);
    enqueue(
        "key_load_more_friends" + pageId,
        listenableFuture,
        callback);
  }

  public void loadMoreByRating(
      String pageId,
      int rating,
      int count,
      String endCursor,
      final ReviewsListLoader$LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews>
        listenableFuture =
        moreByRatingRequest.get().fetch(pageId, rating, endCursor, count);
    // The rating is part of the key, with a dash, so different ratings of one page get distinct
    // tasks; page "42" with rating 5 gives "key_load_more_by_rating42-5".
    enqueue(
        "key_load_more_by_rating" + pageId + "-" + rating,
        listenableFuture,
        callback);
  }

  public void loadMoreOrdered(
      String pageId,
      int count,
      String endCursor,
      final ReviewsListLoader$LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews>
        listenableFuture =
        moreOrderByRequest.get().fetch(pageId, defaultOrder, endCursor, count);
    // String concatenation turns the null defaultOrder into the text "null", so page "42" gives
    // "key_load_more_orderednull42", which differs from the chronological key below.
    enqueue(
        "key_load_more_ordered" + defaultOrder + pageId,
        listenableFuture,
        callback);
  }

  public void loadMoreOrderedChronologically(
      String pageId,
      int count,
      String endCursor,
      final ReviewsListLoader$LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews>
        listenableFuture =
        moreOrderByRequest.get().fetch(pageId, "chrono", endCursor, count);
    // For page "42" the key is "key_load_more_orderedchrono42".
    enqueue(
        "key_load_more_orderedchrono" + pageId,
        listenableFuture,
        callback);
  }

  /**
   * All four load-more methods share this wiring because they return the same PageReviews type;
   * the initial loads build their own callbacks because their result types differ.
   */
  private void enqueue(
      String taskId,
      ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> listenableFuture,
      final ReviewsListLoader$LoadMoreReviewsCallback callback) {
    tasksManager.startTask(
        taskId,
        listenableFuture,
        new AbstractDisposableFutureCallback<PageReviewsFragmentsInterfaces$PageReviews>() {
          @Override
          protected void onSuccessfulResult(PageReviewsFragmentsInterfaces$PageReviews result) {
            callback.onReviewsLoaded(result);
          }

          @Override
          protected void onNonCancellationFailure(Throwable e) {
            callback.onLoadFailed(e);
          }
        });
  }

  /**
   * Acts on every task in the shared manager, both initial loads and load-more calls.
   */
  public void cancelAll() {
    tasksManager.cancelAll();
  }

  private static ReviewsListLoader instance;

  /**
   * Builds the instance at most once. The first call with a non-null injector creates it, and
   * later injectors are ignored. While nothing has been built, a null injector returns null.
   */
  public static ReviewsListLoader getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewsListLoader.class) {
      if (instance == null && injector != null) {
        ScopeSet set = ScopeSet.get();
        // The current scope value is saved so that the outer finally restores it even if creation
        // throws.
        byte previousScopeSetValue = set.getScope();
        SingletonScope singletonScope;
        InjectorThreadStack stack;
        try {
          // The instance is built inside the singleton scope, which is always left again.
          singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          stack = singletonScope.enterScope();
          try {
            // The instance is created through the scope-aware injector, so its dependencies are
            // resolved within the singleton scope just entered.
            injector = injector.getScopeAwareInjector();
            instance = createFromInjector(injector);
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          set.exitScope(previousScopeSetValue);
        }
      }
      return instance;
    }
  }

  /**
   * The TasksManager is resolved right away, while each request type is resolved only as a lazy
   * wrapper.
   */
  private static ReviewsListLoader createFromInjector(InjectorLike injector) {
    return new ReviewsListLoader(
        (TasksManager) TasksManager.getInstance(injector),
        FetchReviewsLisFilteredByRatingGraphQLRequest.getLazy(injector),
        FetchReviewsListOrderByGraphQLRequest.getLazy(injector),
        FetchMoreReviewsByRatingGraphQLRequest.getLazy(injector),
        FetchMoreReviewsFromFriendsGraphQLRequest.getLazy(injector),
        FetchMoreReviewsOrderByGraphQLRequest.getLazy(injector));
  }
}
