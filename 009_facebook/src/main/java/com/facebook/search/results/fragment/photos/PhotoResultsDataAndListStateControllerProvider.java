/*
 * Creates PhotoResultsDataAndListStateController instances. It takes the search context and
 * adapter from the caller and resolves the other five collaborators through the provider itself,
 * which serves as the injector for each getInstance call. Every createController call returns a
 * new controller.
 */
package com.facebook.search.results.fragment.photos;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.logging.SearchResultsLogger;
import com.facebook.search.logging.perf.GraphSearchPerformanceLogger;
import com.facebook.search.model.SearchResultsContext;
import com.facebook.search.results.fragment.common.ResultDataFetcher;
import com.facebook.search.results.ui.ResultsLoadMoreController;
import com.facebook.search.widget.listview.EmptyListItemController;
import com.facebook.widget.listview.FbBaseAdapter;

public class PhotoResultsDataAndListStateControllerProvider extends AbstractAssistedProvider<PhotoResultsDataAndListStateController> {

  /**
   * The argument order must match the controller constructor, which hands them to the superclass
   * unchanged.
   */
  public final PhotoResultsDataAndListStateController createController(SearchResultsContext context, FbBaseAdapter adapter) {
    return new PhotoResultsDataAndListStateController(
        context,
        adapter,
        EmptyListItemController.getInstance(this),
        ResultDataFetcher.getInstance(this),
        ResultsLoadMoreController.getInstance(this),
        GraphSearchPerformanceLogger.getInstance(this),
        SearchResultsLogger.getInstance(this));
  }
}
