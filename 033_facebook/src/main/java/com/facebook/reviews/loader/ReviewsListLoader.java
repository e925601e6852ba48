package com.facebook.reviews.loader;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.reviews.perf.ReviewSequenceLogger;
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

/**
 * Class responsible for loading the initial and subsequent data needed to populate the Reviews
 * List.
 */
@Singleton
public class ReviewsListLoader {
  /**
   * Set once, under the class lock in getInstance, and never reset afterwards.
   */
  private static ReviewsListLoader instance;

  /**
   * Each request object is obtained through get() only when a load that needs it runs.
   */
  private final Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> filteredByRatingRequest;
  private final Lazy<FetchReviewsListOrderByGraphQLRequest> orderByRequest;
  private final Lazy<FetchMoreReviewsByRatingGraphQLRequest> moreByRatingRequest;
  private final Lazy<FetchMoreReviewsFromFriendsGraphQLRequest> moreFromFriendsRequest;
  private final Lazy<FetchMoreReviewsOrderByGraphQLRequest> moreOrderByRequest;
  private final TasksManager<String> tasksManager;
  final ReviewSequenceLogger sequenceLogger;

  /**
   * Order value sent for date ordering, both in the initial load and in the load-more request.
   */
  private static final String ORDER_BY_KEY = "chrono";
  // Ordering by helpfulness sends no explicit order value.
  private static final String HELPFULNESS_KEY = null;
  /**
   * Sequence names for first-load logging, one per kind of initial load; start, end and cancel
   * must use the same name for a load.
   */
  private static final String FILTER_BY_RATING_KEY = "filtered_by_rating";
  private static final String FILTER_BY_HELPFULNESS_KEY = "filtered_by_helpfulness";
  private static final String FILTER_CHRONOLOGICALY_KEY = "filtered_chrono";

  /**
   * Callbacks used to notify when a load more request finishes.
   */
  public static interface LoadMoreReviewsCallback {
    public void onReviewsLoaded(PageReviewsFragmentsInterfaces$PageReviews pageReviews);
    public void onReviewsLoadFailed(Throwable cause);
  }

  /**
   * Callbacks used to notify when the initial request filtered by rating finishes.
   */
  public static interface LoadReviewsListFilteredByRatingCallback {
    public void onRatingFilterLoaded(
        FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating data);
    public void onRatingFilterLoadFailed(Throwable cause);
  }

  /**
   * Callbacks used to notify when the initial request ordered by helpfulness finishes.
   */
  public static interface LoadReviewsFilteredByHelpfulnessCallback {
    public void onHelpfulnessLoaded(
        FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy data);
    public void onHelpfulnessLoadFailed(Throwable cause);
  }

  /**
   * Callbacks used to notify when the initial request ordered by date finishes.
   */
  public static interface LoadReviewsFilteredChronologicallyCallback {
    public void onChronologicalLoaded(
        FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy data);
    public void onChronologicalLoadFailed(Throwable cause);
  }

  private static ReviewsListLoader createInstance(InjectorLike injector) {
    return new ReviewsListLoader(
        TasksManager.getInstance(injector),
        ReviewSequenceLogger.getInstance(injector),
        FetchReviewsLisFilteredByRatingGraphQLRequest.getLazyInstance(injector),
        FetchReviewsListOrderByGraphQLRequest.getLazyInstance(injector),
        FetchMoreReviewsByRatingGraphQLRequest.getLazy(injector),
        FetchMoreReviewsFromFriendsGraphQLRequest.getLazy(injector),
        FetchMoreReviewsOrderByGraphQLRequest.getLazyInstance(injector));
  }

  /**
   * Returns the shared instance, creating it inside the singleton scope on first use.
   */
  public static ReviewsListLoader getInstance(@Nullable InjectorLike injector) {
    // Locking on the class ensures that concurrent first calls create only one instance; a null
    // injector with no instance yet returns null.
    synchronized (ReviewsListLoader.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  /**
   * Create a instance of {@link ReviewsListLoader} using provided {@param tasksManager},
   * {@param orderByRequest}, {@param filteredByRatingRequest}, {@param moreByRatingRequest},
   * {@param moreFromFriendsRequest}, and {@param moreOrderByRequest}.
   */
  @Inject
  public ReviewsListLoader(
      TasksManager tasksManager,
      ReviewSequenceLogger sequenceLogger,
      Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> filteredByRatingRequest,
      Lazy<FetchReviewsListOrderByGraphQLRequest> orderByRequest,
      Lazy<FetchMoreReviewsByRatingGraphQLRequest> moreByRatingRequest,
      Lazy<FetchMoreReviewsFromFriendsGraphQLRequest> moreFromFriendsRequest,
      Lazy<FetchMoreReviewsOrderByGraphQLRequest> moreOrderByRequest) {
    this.tasksManager = tasksManager;
    this.sequenceLogger = sequenceLogger;
    this.filteredByRatingRequest = filteredByRatingRequest;
    this.orderByRequest = orderByRequest;
    this.moreByRatingRequest = moreByRatingRequest;
    this.moreFromFriendsRequest = moreFromFriendsRequest;
    this.moreOrderByRequest = moreOrderByRequest;
  }

  /**
   * Fetch the filtered by rating data to be used for the initial load. An instance of
   * {@param callback} is provided to be notified when the request finishes.
   */
  public void loadFilteredByRating(
      String pageId,
      int ratingValue,
      final LoadReviewsListFilteredByRatingCallback callback) {
    // The first-load sequence is started here, then ended on success or cancelled on failure,
    // never both.
    sequenceLogger.startFirstLoad(FILTER_BY_RATING_KEY);
    ListenableFuture<FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating>
        task = filteredByRatingRequest.get().fetchReviewsFilteredByRating(pageId, ratingValue);

    // All three initial loads use "key_load_initial_data" + pageId, so for one page they share a
    // single task key in tasksManager whichever ordering or filter is requested.
    tasksManager.replaceTask(
        "key_load_initial_data" + pageId,
        task,
        new AbstractDisposableFutureCallback<FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating>() {
          @Override
          protected void onSuccessfulResult(
              FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating reviewsList) {
            // The sequence is ended before the callback runs, so an exception from the callback
            // cannot keep it from being closed.
            sequenceLogger.endFirstLoad(FILTER_BY_RATING_KEY);
            callback.onRatingFilterLoaded(reviewsList);
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            sequenceLogger.cancelFirstLoad(FILTER_BY_RATING_KEY);
            callback.onRatingFilterLoadFailed(throwable);
          }
    });
  }

  /**
   * Fetch the filtered by helpfulness data to be used for the initial load. An instance of
   * {@param callback} is provided to be notified when the request finishes.
   */
  public void loadFilteredByHelpfulness(
      String pageId,
      int perPage,
      final LoadReviewsFilteredByHelpfulnessCallback callback) {
    sequenceLogger.startFirstLoad(FILTER_BY_HELPFULNESS_KEY);
    ListenableFuture<FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy> task =
        orderByRequest.get().fetchReviewsListOrderBy(
            pageId,
            HELPFULNESS_KEY,
            perPage);

    tasksManager.replaceTask(
        "key_load_initial_data" + pageId,
        task,
        new AbstractDisposableFutureCallback<FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>() {
          @Override
          protected void onSuccessfulResult(
              FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy reviewsList) {
            sequenceLogger.endFirstLoad(FILTER_BY_HELPFULNESS_KEY);
            callback.onHelpfulnessLoaded(reviewsList);
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            sequenceLogger.cancelFirstLoad(FILTER_BY_HELPFULNESS_KEY);
            callback.onHelpfulnessLoadFailed(throwable);
          }
        });
  }

  /**
   * Fetch the filtered by chronologically data to be used for the initial load. An instance of
   * {@param callback} is provided to be notified when the request finishes.
   */
  public void loadFilteredChronologically(
      String pageId,
      int perPage,
      final LoadReviewsFilteredChronologicallyCallback callback) {
    sequenceLogger.startFirstLoad(FILTER_CHRONOLOGICALY_KEY);
    ListenableFuture<FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy> task =
        orderByRequest.get().fetchReviewsListOrderBy(
            pageId,
            ORDER_BY_KEY,
            perPage);

    tasksManager.replaceTask(
        "key_load_initial_data" + pageId,
        task,
        new AbstractDisposableFutureCallback<FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy>() {
          @Override
          protected void onSuccessfulResult(
              FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy reviewsList) {
            sequenceLogger.endFirstLoad(FILTER_CHRONOLOGICALY_KEY);
            callback.onChronologicalLoaded(reviewsList);
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            sequenceLogger.cancelFirstLoad(FILTER_CHRONOLOGICALY_KEY);
            callback.onChronologicalLoadFailed(throwable);
          }
        });
  }

  /**
   * Fetch the section of review data from friends provided {@param pageId}, and {@link after}
   * cursor. An instance of {@param callback} is provided to be notified when the request finishes.
   */
  public void loadMoreFromFriends(
      String pageId,
      int pageSize,
      String afterCursor,
      LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> task =
        moreFromFriendsRequest.get().fetchReviewsFromFriends(pageId, afterCursor, pageSize);

    // Keyed per page only, so friends load-more requests for different pages get separate keys.
    submitLoad("key_load_more_friends" + pageId, task, callback);
  }

  /**
   * Fetch the section of review data for a given {@param ratingValue} and {@link after} cursor. An
   * instance of {@param callback} is provided to be notified when the request finishes.
   */
  public void loadMoreByRating(
      String pageId,
      int ratingValue,
      int pageSize,
      String afterCursor,
      LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> task =
        moreByRatingRequest.get().fetchReviewsByRating(pageId, ratingValue, afterCursor, pageSize);

    // The rating is part of the key: page "123" with rating 4 gives
    // "key_load_more_by_rating123-4", so each rating on a page has its own key.
    submitLoad("key_load_more_by_rating" + pageId + "-" + ratingValue, task, callback);
  }

  /**
   * Fetch a section of review data at an {@param after} cursor for reviews ordered
   * by helpfulness. An instance of {@param callback} is provided to be notified when the request
   * finishes.
   */
  public void loadMoreOrdered(
      String pageId,
      int pageSize,
      String afterCursor,
      LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> task =
        moreOrderByRequest.get().fetchMoreReviews(
            pageId,
            HELPFULNESS_KEY,
            afterCursor,
            pageSize);

    // HELPFULNESS_KEY is null, and string concatenation turns it into "null": for page "123" the
    // key is "key_load_more_orderednull123", distinct from the chronological
    // "key_load_more_orderedchrono123".
    submitLoad(
        "key_load_more_ordered" + HELPFULNESS_KEY + pageId,
        task,
        callback);
  }

  /**
   * Fetch a section of review data at an {@param after} cursor for reviews ordered
   * by date. An instance of {@param callback} is provided to be notified when the request
   * finishes.
   */
  public void loadMoreOrderedChronologically(
      String pageId,
      int pageSize,
      String afterCursor,
      LoadMoreReviewsCallback callback) {
    ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> task =
        moreOrderByRequest.get().fetchMoreReviews(
            pageId,
            ORDER_BY_KEY,
            afterCursor,
            pageSize);

    submitLoad(
        "key_load_more_orderedchrono" + pageId,
        task,
        callback);
  }

  /**
   * Shared by every load-more request; key is used both as the tasksManager key and as the logged
   * sequence name.
   */
  private void submitLoad(
      final String key,
      ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> task,
      final LoadMoreReviewsCallback callback) {
    sequenceLogger.startLoadMoreReviews(key);
    tasksManager.replaceTask(
        key,
        task,
        new AbstractDisposableFutureCallback<PageReviewsFragmentsInterfaces$PageReviews>() {
          @Override
          protected void onSuccessfulResult(PageReviewsFragmentsInterfaces$PageReviews reviews) {
            // The callback runs before the sequence is ended; if it throws, endLoadMoreReviews is
            // not reached.
            callback.onReviewsLoaded(reviews);
            sequenceLogger.endLoadMoreReviews(key);
          }

          @Override
          protected void onNonCancellationFailure(Throwable error) {
            // The callback runs before the sequence is cancelled; if it throws,
            // cancelLoadMoreReviews is not reached.
            callback.onReviewsLoadFailed(error);
            sequenceLogger.cancelLoadMoreReviews(key);
          }
        });
  }

  /**
   * Cancels every pending initial and load-more task held by tasksManager, whatever its key.
   */
  public void cancelAll() {
    tasksManager.cancelAll();
  }
}
