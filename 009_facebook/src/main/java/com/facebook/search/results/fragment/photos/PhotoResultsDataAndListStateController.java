/*
 * Photo-results variant of the shared results data and list state controller; it adds no behavior
 * and forwards every collaborator to the superclass. The search context and adapter are assisted
 * arguments supplied by the creator, such as PhotoResultsDataAndListStateControllerProvider. The
 * empty-list controller, data fetcher, load-more controller and both loggers come from injection.
 */
package com.facebook.search.results.fragment.photos;

import com.facebook.inject.Assisted;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.logging.perf.GraphSearchPerformanceLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.fragment.common.ResultDataFetcher;
import com.facebook.search.results.fragment.common.ResultsDataAndListStateController;
import com.facebook.search.results.ui.ResultsLoadMoreController;
import com.facebook.search.widget.listview.EmptyListItemController;
import com.facebook.widget.listview.FbBaseAdapter;

import javax.inject.Inject;

class PhotoResultsDataAndListStateController extends ResultsDataAndListStateController {

  @Inject
  PhotoResultsDataAndListStateController(@Assisted SearchResultsContext context, @Assisted FbBaseAdapter adapter, EmptyListItemController emptyListItemController, ResultDataFetcher resultDataFetcher, ResultsLoadMoreController resultsLoadMoreController, GraphSearchPerformanceLogger graphSearchPerformanceLogger, SearchResultsLogger searchResultsLogger) {
    super(context, adapter, emptyListItemController, resultDataFetcher, resultsLoadMoreController, graphSearchPerformanceLogger, searchResultsLogger);
  }
}
