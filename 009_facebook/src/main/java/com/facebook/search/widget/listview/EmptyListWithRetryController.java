/*
 * Drives a LoadingIndicatorView through loading, failure-with-retry and finished states for a
 * list. The view is attached with setLoadingIndicatorView and detached with
 * clearLoadingIndicatorView. Every show method checks for null first, so calls made while no view
 * is attached do nothing.
 */
package com.facebook.search.widget.listview;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.loadingindicator.LoadingIndicator;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

import javax.inject.Inject;

public class EmptyListWithRetryController {
  private final Resources resources;
  private LoadingIndicatorView loadingIndicatorView;

  public static EmptyListWithRetryController getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static EmptyListWithRetryController create(InjectorLike injector) {
      return new EmptyListWithRetryController(
              ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public EmptyListWithRetryController(Resources resources) {
    this.resources = resources;
  }

  public final void showLoading() {
    if (loadingIndicatorView != null) {
      loadingIndicatorView.notifyLoadingStarted();
    }
  }

  /**
   * The failure text comes from a string resource, and the given listener is passed to the view
   * along with it to handle the retry click.
   */
  public final void showFetchFailure(LoadingIndicator.RetryClickedListener repeatListener) {
    if (loadingIndicatorView != null) {
      loadingIndicatorView.notifyLoadingFailed(
          resources.getString(R.string.graph_search_results_fetch_failure), repeatListener);
    }
  }

  /**
   * Finishing loading with no items is what lets the view fall back to its empty state here.
   */
  public final void showEmptyState() {
    if (loadingIndicatorView != null) {
      loadingIndicatorView.notifyLoadingFinished();
    }
  }

  public final void setLoadingIndicatorView(LoadingIndicatorView view) {
    loadingIndicatorView = view;
  }

  public final void clearLoadingIndicatorView() {
    loadingIndicatorView = null;
  }
}
