/*
 * Drives a paged keyword search results list. The constructor wires an adapter over the shared
 * results collection into the list view, shows the empty-list loading state and installs a scroll
 * listener; onResume attaches to the data loader and starts either the first fetch or a resumed
 * page fetch, and onPause detaches. Scrolling near the end requests the next page, while onResults
 * and onError update the collection, the empty-state view and a footer that moves from
 * loading-more to end-of-result. The flags isFetching, lastFetchSucceeded and isInitialLoad, and
 * footerViewType, are shared by these callbacks and the inner listeners.
 */
package com.facebook.search.keyword;

import android.widget.AbsListView;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.feed.ui.FeedAdapterFactory;
import com.facebook.inject.Assisted;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.keyword.events.KeywordSearchEventSubscriberManager;
import com.facebook.search.keyword.events.KeywordSearchEventSubscriberManagerProvider;
import com.facebook.search.keyword.logging.KeywordSearchPerformanceLogger;
import com.facebook.search.keyword.model.KeywordSearchFetchedResults;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.loader.KeywordSearchDataLoader;
import com.facebook.search.widget.listview.EmptyListWithRetryController;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.OnDrawListenerSet;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class KeywordResultsListController implements KeywordSearchDataLoader.OnResultsFetchedListener {
  /**
   * Package-visible so the inner listeners can read its size and next-page state; the same
   * collection is handed to the adapter and the event subscriber manager.
   */
  final KeywordSearchResultsCollection resultsCollection;
  private final KeywordResultsAdapterProvider adapterProvider;
  private final KeywordSearchDataLoader dataLoader;
  private final Toaster toaster;
  private final KeywordResultsAdapter adapter;
  private final KeywordSearchEventSubscriberManager eventSubscriberManager;
  private final EmptyListWithRetryController emptyListController;
  private final EndOfResultViewController endOfResultViewController;
  final KeywordSearchPerformanceLogger performanceLogger;
  /**
   * Set true again by fetchInitialResults and cleared after the next list draw, so the performance
   * logger can tell the first draw of a load apart from later ones.
   */
  boolean isInitialLoad = true;
  /**
   * Gates scroll-triggered paging: onError clears it and only onResults sets it again, so after a
   * failure new pages come only through a retry click or onResume.
   */
  boolean lastFetchSucceeded = true;
  /**
   * Tracks which footer is attached: UNSET before any fetch, LOADING_MORE once the loading view is
   * added, END_OF_RESULT after the last page; it lets each footer be added only once.
   */
  KeywordResultsListController$FooterViewType footerViewType;
  /**
   * True from the start of a page fetch until onResults or onError; it blocks further scroll
   * fetches and makes onResume restart a page fetch instead of an initial one.
   */
  private boolean isFetching;
  private final BetterListView listView;
  private final FeedAdapterFactory feedAdapterFactory;
  private final FbListItemViewPoolManager viewPoolManager;
  private final FbErrorReporter errorReporter;
  private final KeywordQueryFunctionSupplier queryFunctionSupplier;
  private final LoadingIndicatorView loadingMoreView;
  private final String errorText;
  /**
   * One listener instance serves both the empty-list retry and the loading-more footer retry.
   */
  private final LoadingIndicatorView.RetryClickedListener retryClickedListener = new KeywordResultsListController$RetryTrigger(this);
  private AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

  /**
   * Draw hook that reports each list draw to the performance logger, flagged as initial only for
   * the first draw after isInitialLoad was set; it returns false in every case.
   */
  class ListDrawListener implements OnDrawListenerSet.OnDrawListener {
    final KeywordResultsListController controller;

    ListDrawListener(KeywordResultsListController keywordResultsListController) {
      this.controller = keywordResultsListController;
    }

    public final boolean onDraw() {
      if (this.controller.footerViewType != null) {
        this.controller.performanceLogger.onListDraw(this.controller.isInitialLoad);
        this.controller.isInitialLoad = false;
      }
      return false;
    }
  }

  /**
   * On every scroll callback, decides whether to page: near the end with a next page, it fetches
   * only if some results are loaded and the last fetch succeeded; with no next page it switches
   * the footer to end-of-result.
   */
  public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final KeywordResultsListController controller;

    public LoadMoreScrollListener(KeywordResultsListController keywordResultsListController) {
      this.controller = keywordResultsListController;
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (this.controller.shouldFetchMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
        if (this.controller.resultsCollection.hasNextPage()) {
          // An empty collection is left to the initial fetch, and after a failed fetch paging
          // waits for a retry.
          if (this.controller.resultsCollection.size() > 0 && this.controller.lastFetchSucceeded) {
            this.controller.performanceLogger.markFetchMoreStarted();
            this.controller.fetchMoreResults();
            return;
          }
          return;
        }
        // Runs on every near-end scroll once no next page exists; setFooterViewType ignores a
        // repeat of the current type, so the footer is swapped only once.
        this.controller.setFooterViewType(KeywordResultsListController$FooterViewType.END_OF_RESULT);
      }
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
  }

  /**
   * Assisted arguments come from the caller, the rest from injection. The adapter is created here
   * from the given collection, so the list view, adapter and event subscribers all share that
   * collection.
   */
  @Inject
  public KeywordResultsListController(KeywordResultsAdapterProvider keywordResultsAdapterProvider, KeywordSearchEventSubscriberManagerProvider keywordSearchEventSubscriberManagerProvider, KeywordSearchDataLoader keywordSearchDataLoader, Toaster toasterWithLogging, EmptyListWithRetryController emptyListWithRetryController, EndOfResultViewController endOfResultViewController, KeywordSearchPerformanceLogger keywordSearchPerformanceLogger, FeedAdapterFactory feedAdapterFactory, FbListItemViewPoolManager fbListItemViewPoolManager, FbErrorReporter fbErrorReporter, @Assisted KeywordQueryFunctionSupplier keywordQueryFunctionSupplier, @Assisted BetterListView betterListView, @Assisted KeywordSearchResultsCollection keywordSearchResultsCollection, @Assisted LoadingIndicatorView emptyListLoadingView, @Assisted LoadingIndicatorView loadingMoreView, @Assisted String errorText) {
    this.adapterProvider = keywordResultsAdapterProvider;
    this.dataLoader = keywordSearchDataLoader;
    this.toaster = toasterWithLogging;
    this.endOfResultViewController = endOfResultViewController;
    this.resultsCollection = keywordSearchResultsCollection;
    this.adapter = this.adapterProvider.create(this.resultsCollection);
    this.eventSubscriberManager = keywordSearchEventSubscriberManagerProvider.create(keywordQueryFunctionSupplier, this.resultsCollection);
    this.performanceLogger = keywordSearchPerformanceLogger;
    this.feedAdapterFactory = feedAdapterFactory;
    this.viewPoolManager = fbListItemViewPoolManager;
    this.errorReporter = fbErrorReporter;
    this.listView = betterListView;
    this.queryFunctionSupplier = keywordQueryFunctionSupplier;
    // The end-of-result footer is added before setAdapter and removed right after: on older
    // Android releases a ListView wraps its adapter for footers only if a footer exists when
    // setAdapter is called, and later addFooterView calls rely on that wrapper.
    this.listView.addFooterView(this.endOfResultViewController.getFooterView());
    this.listView.setAdapter(this.feedAdapterFactory.createManagedAdapter(this.listView, this.adapter, this.viewPoolManager, this.errorReporter));
    this.listView.removeFooterView(this.endOfResultViewController.getFooterView());
    this.listView.addOnDrawListener(new ListDrawListener(this));
    this.emptyListController = emptyListWithRetryController;
    this.emptyListController.setLoadingIndicatorView(emptyListLoadingView);
    // The empty-list view stays in its loading state until the first results or an error arrive.
    this.emptyListController.showLoading();
    this.loadingMoreView = loadingMoreView;
    this.errorText = errorText;
    // UNSET lets showLoadingMoreFooter attach the loading footer on the first fetch.
    this.footerViewType = KeywordResultsListController$FooterViewType.UNSET;
    this.isFetching = false;
    this.listView.setOnScrollListener(this.scrollListener);
  }

  /**
   * Starts performance timing before any fetch; onPause cancels it.
   */
  public final void onCreate() {
    this.performanceLogger.markStart();
  }

  /**
   * Reattaches as the loader's listener, then resumes: a page fetch in flight at pause time is
   * requested again from the current end cursor; otherwise fetchInitialResults runs, which only
   * logs when results are already present.
   */
  public final void onResume() {
    this.dataLoader.setResultsListener(this);
    this.eventSubscriberManager.register();
    if (this.isFetching) {
      fetchMoreResults();
    } else {
      fetchInitialResults();
    }
  }

  /**
   * Unregisters events, detaches from the loader and cancels timing; isFetching keeps its value so
   * onResume can restart an interrupted page fetch.
   */
  public final void onPause() {
    this.eventSubscriberManager.unregister();
    this.dataLoader.clearResultsListener();
    this.performanceLogger.cancelLogging();
  }

  /**
   * Empties the shared collection and redraws; the footer type and the fetch flags keep their
   * values.
   */
  public final void clearResults() {
    this.resultsCollection.clear();
    this.adapter.notifyDataSetChanged();
  }

  public final void notifyDataSetChanged() {
    this.adapter.notifyDataSetChanged();
  }

  /**
   * Releases the empty-list indicator, drops the end-of-result footer reference and disposes the
   * adapter.
   */
  public final void destroy() {
    this.emptyListController.clearLoadingIndicatorView();
    this.endOfResultViewController.clearFooterView();
    this.adapter.dispose();
  }

  /**
   * Skips fetching when the collection already holds results, logging that cached results were
   * shown. Otherwise checkNotNull throws NullPointerException for a null query; it then shows the
   * loading footer, marks the coming draw as initial and asks the loader for the first page
   * without a cursor.
   */
  @VisibleForTesting
  private void fetchInitialResults() {
    if (!this.resultsCollection.isEmpty()) {
      this.performanceLogger.markCachedResultsShown();
      return;
    }
    Preconditions.checkNotNull(this.queryFunctionSupplier.getQuery());
    showLoadingMoreFooter();
    this.isInitialLoad = true;
    this.dataLoader.fetch(this.queryFunctionSupplier.getQuery(), this.queryFunctionSupplier.getFilterParams());
  }

  /**
   * Requests the page after the collection's end cursor. isFetching is set first so scrolling
   * cannot issue a second request before onResults or onError clears it; the retry listener also
   * calls this.
   */
  @VisibleForTesting
  final void fetchMoreResults() {
    Preconditions.checkNotNull(this.queryFunctionSupplier.getQuery());
    this.isFetching = true;
    showLoadingMoreFooter();
    this.dataLoader.fetchPage(this.queryFunctionSupplier.getQuery(), this.queryFunctionSupplier.getFilterParams(), this.resultsCollection.getEndCursor());
  }

  /**
   * Adds the loading footer only while the type is UNSET, so it is attached at most once; later
   * calls only switch the indicator to its loading state.
   */
  private void showLoadingMoreFooter() {
    if (this.footerViewType == KeywordResultsListController$FooterViewType.UNSET) {
      this.footerViewType = KeywordResultsListController$FooterViewType.LOADING_MORE;
      this.listView.addFooterView(this.loadingMoreView);
    }
    this.loadingMoreView.showLoading();
  }

  /**
   * Clears both fetch flags, appends the page, rebuilds the adapter, switches the empty-list view
   * to its empty state and hides the footer indicator. wasEmpty is read before addResults, so a
   * first page, or one after clearResults, scrolls the list back to position 0.
   */
  public final void onResults(KeywordSearchFetchedResults keywordSearchFetchedResults) {
    this.isFetching = false;
    this.lastFetchSucceeded = true;
    boolean wasEmpty = this.resultsCollection.isEmpty();
    this.resultsCollection.addResults(keywordSearchFetchedResults);
    this.adapter.notifyDataSetChanged();
    this.emptyListController.showEmptyState();
    this.loadingMoreView.hideLoading();
    if (wasEmpty) {
      this.listView.setSelection(0);
    }
  }

  /**
   * Clears isFetching and lastFetchSucceeded, shows retry UI in both the empty-list view and the
   * loading footer with the same listener, and files a soft error naming the query and end cursor;
   * a null exception is passed through as the cause.
   */
  public final void onError(@Nullable GraphSearchException graphSearchException) {
    this.isFetching = false;
    this.lastFetchSucceeded = false;
    this.emptyListController.showFetchFailure(this.retryClickedListener);
    this.loadingMoreView.showError(this.errorText, this.retryClickedListener);
    String queryText = this.queryFunctionSupplier.getQuery();
    String endCursor = this.resultsCollection.getEndCursor();
    this.errorReporter.softReport(SoftError.newBuilder("KEYWORD_RESULT_PAGE_FETCH_ERROR", "Failed to fetch modules!\nQuery: " + queryText + "\nAfter Cursor: " + endCursor).setCause(graphSearchException).build());
  }

  // Fetch more once the last visible row is within 10 units of the end of the results.
  final boolean shouldFetchMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Example: if getAdapterIndex maps position 15 to 9 and the collection holds 20 results, 9 +
    // 10 = 19 >= 19, so a fetch is due; with 21 results it is not. Returns false while a fetch is
    // running or when no items are visible or present.
    return this.resultsCollection != null && !this.isFetching && visibleItemCount > 0 && totalItemCount > 0 && this.adapter.getAdapterIndex(firstVisibleItem + visibleItemCount) + 10 >= this.resultsCollection.size() - 1;
  }

  /**
   * No-op when the type is unchanged. Only END_OF_RESULT has an effect, swapping the loading
   * footer for the end-of-result footer; any other value returns without storing it.
   */
  private void setFooterViewType(KeywordResultsListController$FooterViewType footerViewType) {
    if (this.footerViewType == footerViewType) {
      return;
    }
    switch (footerViewType) {
      case END_OF_RESULT:
        this.footerViewType = KeywordResultsListController$FooterViewType.END_OF_RESULT;
        this.listView.removeFooterView(this.loadingMoreView);
        this.listView.addFooterView(this.endOfResultViewController.getFooterView());
        return;
      default:
        return;
    }
  }
}
