package com.facebook.search.results.fragment.common;

import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.logging.perf.GraphSearchPerformanceLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.ui.ResultsLoadMoreController;
import com.facebook.search.widget.listview.EmptyListItemController;
import com.facebook.widget.listview.FbBaseAdapter;

/**
 * Ties a graph search results list to its data: the search it shows, the adapter of its rows,
 * the item shown while it has none, the fetcher of its results and its load-more footer. Made
 * per list by ResultsDataAndListStateControllerProvider.
 */
public class ResultsDataAndListStateController {
  protected final SearchResultsContext searchResultsContext;
  protected final FbBaseAdapter resultsListAdapter;
  protected final EmptyListItemController emptyListItemController;
  protected final ResultDataFetcher resultDataFetcher;
  protected final ResultsLoadMoreController loadMoreController;
  protected final GraphSearchPerformanceLogger performanceLogger;
  protected final SearchResultsLogger searchResultsLogger;

  public ResultsDataAndListStateController(
      SearchResultsContext searchResultsContext,
      FbBaseAdapter resultsListAdapter,
      EmptyListItemController emptyListItemController,
      ResultDataFetcher resultDataFetcher,
      ResultsLoadMoreController loadMoreController,
      GraphSearchPerformanceLogger performanceLogger,
      SearchResultsLogger searchResultsLogger) {
    this.searchResultsContext = searchResultsContext;
    this.resultsListAdapter = resultsListAdapter;
    this.emptyListItemController = emptyListItemController;
    this.resultDataFetcher = resultDataFetcher;
    this.loadMoreController = loadMoreController;
    this.performanceLogger = performanceLogger;
    this.searchResultsLogger = searchResultsLogger;
  }
}
