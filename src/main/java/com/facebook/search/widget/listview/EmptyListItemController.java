package com.facebook.search.widget.listview;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.EmptyListViewItem;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Drives the item a results list shows while it has no rows: a spinner while loading, nothing
 * once rows came, a failure message when the fetch failed. Calls before attach or after detach
 * do nothing. Each list has its own controller.
 */
public class EmptyListItemController {
  @Nullable private EmptyListViewItem emptyListViewItem;

  @Inject
  public EmptyListItemController() {
  }

  public static EmptyListItemController getInstance(InjectorLike injector) {
    return new EmptyListItemController();
  }

  public final void attach(EmptyListViewItem emptyListViewItem) {
    this.emptyListViewItem = emptyListViewItem;
  }

  public final void detach() {
    this.emptyListViewItem = null;
  }

  public final void showLoading() {
    if (emptyListViewItem != null) {
      emptyListViewItem.setMessage(null);
      emptyListViewItem.showProgress(true);
    }
  }

  public final void hideLoading() {
    if (emptyListViewItem != null) {
      emptyListViewItem.showProgress(false);
    }
  }

  public final void showError() {
    if (emptyListViewItem != null) {
      emptyListViewItem.showProgress(false);
      emptyListViewItem.setMessage(R.string.graph_search_results_fetch_failure);
    }
  }
}
