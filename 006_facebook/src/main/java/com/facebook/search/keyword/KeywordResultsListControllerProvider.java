/*
 * Builds KeywordResultsListController instances by combining the per-call arguments with
 * dependencies taken from the injector. Shared services come from their static getInstance methods
 * with this provider as the injector. The adapter and subscriber-manager providers are looked up
 * by class.
 */
package com.facebook.search.keyword;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.rows.MultipleRowsStoriesFeedAdapterFactory;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.keyword.events.KeywordSearchEventSubscriberManagerProvider;
import com.facebook.search.keyword.logging.KeywordSearchPerformanceLogger;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.loader.KeywordSearchDataLoader;
import com.facebook.search.widget.listview.EmptyListWithRetryController;
import com.facebook.ui.toaster.Toaster;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.FbListItemViewPoolManager;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

public class KeywordResultsListControllerProvider
    extends AbstractAssistedProvider<KeywordResultsListController> {
  public final KeywordResultsListController create(
      KeywordQueryFunctionSupplier queryFunctionSupplier,
      BetterListView listView,
      KeywordSearchResultsCollection queryResults,
      LoadingIndicatorView emptyView,
      LoadingIndicatorView loadingIndicatorView,
      String loadingErrorMessage) {
    // Arguments follow the controller constructor's order exactly. emptyView and
    // loadingIndicatorView share a type, so swapping them would still compile but would put the
    // empty-state view in the footer and the footer view in the empty state.
    return new KeywordResultsListController(
        getInstance(KeywordResultsAdapterProvider.class),
        getInstance(
            KeywordSearchEventSubscriberManagerProvider.class),
        KeywordSearchDataLoader.getInstance(this), Toaster.getInstance(this),
        EmptyListWithRetryController.getInstance(this),
        EndOfResultViewController.getInstance(this),
        KeywordSearchPerformanceLogger.getInstance(this),
        MultipleRowsStoriesFeedAdapterFactory.getInstance(this),
        FbListItemViewPoolManager.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        queryFunctionSupplier,
        listView,
        queryResults,
        emptyView,
        loadingIndicatorView,
        loadingErrorMessage);
  }
}
