/*
 * Builds a paged list through a delegate. startLoading stores the delegate, reads the first page
 * from cache only, and then callback $5 starts network paging with loadNextPage. pageRunner and
 * refreshRunner each pair with a callback that merges results through applyResult, so both share
 * items, cursor and one retry backoff. Every callback and both public loaders lock on this object.
 * startLoading must run first, because applyResult and notifyDelegate use the delegate it sets.
 */
package com.facebook.groups.datautil;

import android.os.Parcelable;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.appchoreographer.DefaultAppChoreographer;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.error.GraphQLError;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Loads pages of objects of type NodeType from the backend.
 */
public class GroupsPagedListLoader<ResultType, NodeType> {
  final GroupsIdempotentRequestRunner pageRunner;
  final GroupsIdempotentRequestRunner refreshRunner;

  /**
   * Never changed in place; applyResult and reset replace the whole list.
   */
  ImmutableList<NodeType> items = ImmutableList.of();
  GroupsPagedListLoader$ListLoaderDelegate<ResultType, NodeType> delegate;
  /**
   * Holds the pageInfo of the last applied result. Null means no page has arrived yet, which
   * callback $2 uses to replace the list with the first page.
   */
  String cursor = null;
  private boolean hasNextPage = false;
  boolean initialLoadDone = false;

  /**
   * Both runners draw on this one budget, so failures on either count toward the same five
   * retries.
   */
  private long retryDelayMs = 500L;
  private int retryCount = 0;

  private final AndroidThreadUtil androidThreadUtil;

  private final AppChoreographer appChoreographer;

  private static GroupsPagedListLoader createInstance(InjectorLike like) {
    return new GroupsPagedListLoader<>(
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(like),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(like),
        (AppChoreographer) DefaultAppChoreographer.getInstance(like));
  }

  public static GroupsPagedListLoader getInstance(InjectorLike like) {
    return createInstance(like);
  }

  static void access$100(GroupsPagedListLoader loader, ServiceException e) {
    loader.handleServiceError(e);
  }

  static void access$200(GroupsPagedListLoader loader, GraphQLResult result) {
    loader.applyResult(result);
  }

  static void access$300(GroupsPagedListLoader loader, GroupsIdempotentRequestRunner runner) {
    loader.retryRequest(runner);
  }

  /**
   * Always returns true, so callers can ignore the result.
   */
  static boolean access$1000(GroupsPagedListLoader loader) {
    loader.initialLoadDone = true;
    return true;
  }

  @Inject
  public GroupsPagedListLoader(
      AndroidThreadUtil androidThreadUtil,
      MonotonicClock monotonicClock,
      AppChoreographer appChoreographer) {
    this.androidThreadUtil = androidThreadUtil;
    this.appChoreographer = appChoreographer;

    pageRunner = new GroupsIdempotentRequestRunner<>(
        new GroupsPagedListLoader$1(this),
        new GroupsPagedListLoader$2(this),
      monotonicClock,
      androidThreadUtil);

    refreshRunner = new GroupsIdempotentRequestRunner<>(
        new GroupsPagedListLoader$3(this),
        new GroupsPagedListLoader$4(this),
      monotonicClock,
      androidThreadUtil);
  }

  private void applyResult(GraphQLResult<ResultType> result) {
    GroupsPagedListLoader$ResultDescription<NodeType> toApply = delegate.processResult(result);
    cursor = toApply.pageInfo;
    hasNextPage = toApply.hasNextPage;
    // Keeps the old items first and adds the new nodes after them. For example, 20 held items plus
    // a page of 10 gives 30 items in that order.
    items = ImmutableList.<NodeType>builder()
        .addAll(items)
        .addAll(toApply.nodes)
        .build();
    notifyDelegate();
  }

  // Up to five retries, doubling the delay each time
  private void retryRequest(GroupsIdempotentRequestRunner runner) {
    // The count is checked before it grows, so retries happen at counts 0 through 4. Starting from
    // 500 ms, the delays are 1000, 2000, 4000, 8000 and 16000 ms, and the sixth failure schedules
    // nothing.
    if (retryCount++ < 5) {
      retryDelayMs *= 2L;
      runner.runDelayed(retryDelayMs);
    }
  }

  /**
   * Called by both success callbacks and by reset, so the next failure starts again at a delay of
   * 1000 ms.
   */
  final void resetBackoff() {
    retryCount = 0;
    retryDelayMs = 500L;
  }

  private void handleServiceError(ServiceException exception) {
    Parcelable errorResult = exception.getResult().getErrorParcelable();
    // On this GraphQL error code, clear all state and load again
    if (errorResult instanceof GraphQLError
        && ((GraphQLError) errorResult).code == 1675011) {
      reset();
      loadNextPage();
    }
  }

  private void reset() {
    pageRunner.reset();
    refreshRunner.reset();
    hasNextPage = false;
    // With a null cursor, the next page starts the list over from the beginning.
    cursor = null;
    items = ImmutableList.of();
    resetBackoff();
  }

  private void notifyDelegate() {
    // The delegate gets the whole accumulated list each time, not only the newest page.
    this.delegate.onItemsLoaded(this.items);
  }

  /**
   * Start loading items.
   */
  public final void startLoading(GroupsPagedListLoader$ListLoaderDelegate<ResultType, NodeType> delegate) {
    // The delegate is stored before the fetch because the callbacks run processResult on it.
    this.delegate = delegate;

    ListenableFuture<GraphQLResult<ResultType>> future =
        this.delegate.fetchPage(
            null /* cursor */,
            GraphQLCachePolicy.CACHE_ONLY);
    // The callback runs on the UI thread, and it then triggers the first network page.
    androidThreadUtil.addUiThreadCallback(
        future,
        new GroupsPagedListLoader$5(this));
    appChoreographer.cancelOnDoFrame(future);
  }

  /**
   * Loads next page.
   */
  public synchronized final void loadNextPage() {
    pageRunner.run();
  }

  /**
   * Refreshes list.
   */
  public synchronized final void refresh() {
    refreshRunner.run();
  }
}
