package com.facebook.search.results.fragment.common;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.logging.perf.GraphSearchPerformanceLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.ui.ResultsLoadMoreController;
import com.facebook.search.widget.listview.EmptyListItemController;
import com.facebook.widget.listview.FbBaseAdapter;

public class ResultsDataAndListStateControllerProvider
    extends AbstractAssistedProvider<ResultsDataAndListStateController> {
  /**
   * Builds a new controller on every call. The adapter passed in is the list the controller
   * drives, and each controller gets its own EmptyListItemController from getInstance().
   */
  public final ResultsDataAndListStateController createController(
      SearchResultsContext searchResultsContext,
      FbBaseAdapter resultsListAdapter) {
    return new ResultsDataAndListStateController(
        searchResultsContext,
        resultsListAdapter,
        EmptyListItemController.getInstance(this),
        ResultDataFetcher.getInstance(this),
        ResultsLoadMoreController.getInstance(this),
        GraphSearchPerformanceLogger.getInstance(this),
        SearchResultsLogger.getInstance(this));
  }
}
