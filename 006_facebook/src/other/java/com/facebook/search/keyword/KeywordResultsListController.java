/*
 * Drives a paged keyword search results list. It wires an adapter over the shared results
 * collection into the list view and asks the data loader for the first page on start. It requests
 * further pages as scrolling nears the end, and receives results or errors back as the loader's
 * listener. onStart must run before any loading begins, and onStop unregisters subscribers and
 * cancels pending fetches. The flags isLoadingMore and canLoadMore keep scrolling from requesting
 * a page while one is loading, or after an error until a fetch succeeds.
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
import com.facebook.search.loader.KeywordSearchDataLoader$OnResultsFetchedListener;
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

/**
 * Controller for the keyword search results list.
 */
public class KeywordResultsListController
    implements KeywordSearchDataLoader$OnResultsFetchedListener {

  final KeywordSearchResultsCollection resultsCollection;
  final KeywordSearchPerformanceLogger performanceLogger;
  /**
   * showLoadingMoreFooter moves this from UNSET to LOADING_MORE, and setFooterViewType moves it to
   * END_OF_RESULT, so each footer view is added once.
   */
  KeywordResultsListController$FooterViewType footerViewType;
  /**
   * Lets the performance logger tell the first draw after a load starts from later draws;
   * loadFirstPage sets it back to true.
   */
  boolean isInitialLoad = true;
  /**
   * Cleared by a fetch error and set again by a successful fetch; while false, scrolling near the
   * end requests no page.
   */
  boolean canLoadMore = true;
  /**
   * Stays true across onStop's cancel, so onStart resumes the interrupted next-page fetch instead
   * of restarting from the first page.
   */
  private boolean isLoadingMore;
  private final KeywordResultsAdapterProvider adapterProvider;
  private final KeywordResultsAdapter adapter;
  private final KeywordSearchEventSubscriberManager subscriberManager;
  private final KeywordSearchDataLoader dataLoader;
  private final Toaster toaster;
  private final EndOfResultViewController endOfResultViewController;
  private final EmptyListWithRetryController emptyListController;
  private final LoadingIndicatorView loadingIndicator;
  private final FeedAdapterFactory feedAdapterFactory;
  private final FbListItemViewPoolManager viewPoolManager;
  private final FbErrorReporter errorReporter;
  private final BetterListView listView;
  private final KeywordQueryFunctionSupplier queryFunctionSupplier;
  private final String loadingErrorMessage;
  /**
   * Shared by the empty view and the loading footer, so both retry buttons trigger the same
   * action.
   */
  private final LoadingIndicatorView.RetryClickedListener retryClickListener =
      new KeywordResultsListController$RetryTrigger(this, (byte) 0);

  private AbsListView.OnScrollListener scrollListener =
      new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(
            AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount) {
          // Near the end, this either requests another page or, when the collection reports no
          // more results, switches the footer to the end-of-results view. An empty collection is
          // left to loadFirstPage.
          if (isNearEnd(firstVisibleItem, visibleItemCount, totalItemCount)) {
            if (resultsCollection.hasMoreResults()) {
              // Fetch next page if there's more results to grab
              if (resultsCollection.size() > 0 &&
                  canLoadMore) {
                performanceLogger.onLoadNextPage();
                loadNextPage();
              }
            } else {
              setFooterViewType(KeywordResultsListController$FooterViewType.END_OF_RESULT);
            }
          }
        }
      };

  @Inject
  public KeywordResultsListController(
      KeywordResultsAdapterProvider adapterProvider,
      KeywordSearchEventSubscriberManagerProvider subscriberManagerProvider,
      KeywordSearchDataLoader dataLoader,
      Toaster toaster,
      EmptyListWithRetryController emptyListController,
      EndOfResultViewController endOfResultViewController,
      KeywordSearchPerformanceLogger performanceLogger,
      FeedAdapterFactory feedAdapterFactory,
      FbListItemViewPoolManager viewPoolManager,
      FbErrorReporter errorReporter,
      @Assisted KeywordQueryFunctionSupplier queryFunctionSupplier,
      @Assisted BetterListView listView,
      @Assisted KeywordSearchResultsCollection keywordSearchResultsCollection,
      @Assisted LoadingIndicatorView emptyView,
      @Assisted LoadingIndicatorView loadingIndicator,
      @Assisted String loadingErrorMessage) {
    this.adapterProvider = adapterProvider;
    this.dataLoader = dataLoader;
    this.toaster = toaster;
    this.endOfResultViewController = endOfResultViewController;
    this.resultsCollection = keywordSearchResultsCollection;
    this.adapter = this.adapterProvider.create(this.resultsCollection);
    this.subscriberManager = subscriberManagerProvider.create(
        queryFunctionSupplier,
        resultsCollection);
    this.performanceLogger = performanceLogger;
    this.feedAdapterFactory = feedAdapterFactory;
    this.viewPoolManager = viewPoolManager;
    this.errorReporter = errorReporter;
    this.listView = listView;
    this.queryFunctionSupplier = queryFunctionSupplier;
    // Adding a footer before setAdapter makes the list view wrap the adapter for footers, which
    // lets footers be added later; this footer is removed right after until it is needed.
    this.listView.addFooterView(endOfResultViewController.getView());
    this.listView.setAdapter(feedAdapterFactory.create(
        this.listView,
        adapter,
        this.viewPoolManager,
        this.errorReporter));
    this.listView.removeFooterView(endOfResultViewController.getView());
    // Once a footer type is set, each draw is reported; only the first draw after a load starts is
    // flagged as initial.
    this.listView.addOnDrawListener(new OnDrawListenerSet.OnDrawListener() {
      @Override
      public boolean onDraw() {
        if (footerViewType != null) {
          performanceLogger.onResultsDrawn(isInitialLoad);
          isInitialLoad = false;
        }
        return false;
      }
    });

    this.emptyListController = emptyListController;
    this.emptyListController.setEmptyView(emptyView);
    // Shows loading in the empty view right away, before onStart issues the first fetch.
    this.emptyListController.showLoading();
    this.loadingIndicator = loadingIndicator;
    this.loadingErrorMessage = loadingErrorMessage;
    this.footerViewType = KeywordResultsListController$FooterViewType.UNSET;
    this.isLoadingMore = false;
    this.listView.setOnScrollListener(scrollListener);
  }

  public void onCreate() {
    performanceLogger.onCreate();
  }

  public void onStart() {
    // Becomes the loader's listener before fetching, so results of the new request come back here.
    dataLoader.setListener(this);
    subscriberManager.register();
    if (isLoadingMore) {
      loadNextPage();
    } else {
      loadFirstPage();
    }

  }

  public void onStop() {
    subscriberManager.unregister();
    dataLoader.cancel();
    performanceLogger.onStop();
  }

  /**
   * Removes all previous search results and refreshes the list.
   */
  public void refresh() {
    // Leaves the collection empty, so the next loadFirstPage fetches again instead of reporting
    // results as already loaded.
    resultsCollection.clear();
    adapter.notifyDataSetChanged();
  }

  public void updateAdapter() {
    adapter.notifyDataSetChanged();
  }

  public void hideEmptyState() {
    emptyListController.hide();
    endOfResultViewController.hide();
  }

  @VisibleForTesting
  private void loadFirstPage() {
    // Results kept in the collection are reused, and only the logger is told.
    if (!resultsCollection.isEmpty()) {
      performanceLogger.onResultsAlreadyLoaded();
    } else {
      // Throws NullPointerException when there is no query, before any footer or fetch state
      // changes.
      Preconditions.checkNotNull(queryFunctionSupplier.getQuery());
      showLoadingMoreFooter();
      isInitialLoad = true;
      dataLoader.fetchResults(queryFunctionSupplier.getQuery(), queryFunctionSupplier.getFilterParams());
    }
  }

  @VisibleForTesting
  void loadNextPage() {
    Preconditions.checkNotNull(queryFunctionSupplier.getQuery());
    isLoadingMore = true;
    showLoadingMoreFooter();
    // Continues from the collection's end cursor, so the new page follows the results already
    // held.
    dataLoader.fetchMoreResults(
        queryFunctionSupplier.getQuery(),
        queryFunctionSupplier.getFilterParams(),
        resultsCollection.getEndCursor());
  }

  private void showLoadingMoreFooter() {
    // Only the first call attaches the loading footer; later calls just switch the existing footer
    // back to its loading display.
    if (footerViewType == KeywordResultsListController$FooterViewType.UNSET) {
      this.footerViewType = KeywordResultsListController$FooterViewType.LOADING_MORE;
      listView.addFooterView(loadingIndicator);
    }
    loadingIndicator.showLoading();
  }

  @Override
  public void onResultsFetched(KeywordSearchFetchedResults fetchedResults) {
    isLoadingMore = false;
    canLoadMore = true;
    // Read before adding, so the list jumps to the top only when results land in an empty
    // collection, such as the first page or the first fetch after refresh.
    boolean wasEmpty = resultsCollection.isEmpty();

    resultsCollection.addResults(fetchedResults);
    adapter.notifyDataSetChanged();
    emptyListController.onLoadSucceeded();
    loadingIndicator.hideLoading();

    if (wasEmpty) {
      listView.setSelection(0);
    }
  }

  @Override
  public void onFetchError(@Nullable GraphSearchException e) {
    isLoadingMore = false;
    canLoadMore = false;
    // Retry is offered in both the empty view and the footer, so recovery works whether or not
    // results are already shown; the soft error records the failed page's query and cursor.
    emptyListController.showRetry(retryClickListener);
    loadingIndicator.showError(loadingErrorMessage, retryClickListener);

    String query = queryFunctionSupplier.getQuery();
    String afterCursor = resultsCollection.getEndCursor();
    errorReporter.report(SoftError.newBuilder(
        "KEYWORD_RESULT_PAGE_FETCH_ERROR",
        "Failed to fetch modules!\nQuery: " + query + "\nAfter Cursor: " + afterCursor)
        .setCause(e)
        .build());
  }

  private void setFooterViewType(KeywordResultsListController$FooterViewType footerViewType) {
    // Scroll callbacks fire often, so repeats return early instead of re-adding the footer.
    if (this.footerViewType == footerViewType) {
      return;
    }

    // Only END_OF_RESULT has a case; any other type leaves the footer unchanged.
    switch (footerViewType) {
      case END_OF_RESULT:
        this.footerViewType = KeywordResultsListController$FooterViewType.END_OF_RESULT;
        listView.removeFooterView(loadingIndicator);
        listView.addFooterView(endOfResultViewController.getView());
        break;
    }
  }

  /**
   * Maps the position just past the visible rows to its adapter index and reports true when that
   * index is within 10 of the last result. It returns false while a page is loading or when the
   * list is empty. Example: with 30 results, index 19 gives 19 + 10 = 29 >= 29, so it is true;
   * index 18 gives 28, which is not.
   */
  final boolean isNearEnd(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    return resultsCollection != null &&
        !isLoadingMore &&
        visibleItemCount > 0 &&
        totalItemCount > 0 &&
        (adapter.getAdapterIndex(firstVisibleItem + visibleItemCount) + 10) >=
            resultsCollection.size() - 1;
  }
}
