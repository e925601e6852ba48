package com.facebook.composer.minutiae.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.widget.refreshableview.RefreshableViewContainer;

/**
 * The minutiae suggestion list with Ridge's pull to listen: pulling the list down asks for a new
 * listening session. The list can be disabled (Ridge turned off), in which case its header says
 * so; a pull still reaches the listener, which decides what to do with it.
 */
public class RidgeRefreshableListViewContainer extends RefreshableViewContainer {
  private boolean disabled;

  public RidgeRefreshableListViewContainer(Context context) {
    super(context);
  }

  public RidgeRefreshableListViewContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RidgeRefreshableListViewContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
    if (disabled) {
      showError(getResources().getString(R.string.ridge_refreshable_disabled));
    } else {
      finishRefresh();
    }
  }

  public boolean isDisabled() {
    return disabled;
  }

  /** Listening found suggestions: the refresh ends and the list shows them. */
  public void onResultsFound() {
    finishRefresh();
    showListView();
  }

  public void onFailed(Throwable error) {
    showError(getResources().getString(R.string.ridge_refreshable_failed));
  }

  public void onDisabled() {
    setDisabled(true);
  }

  public void onEnabled() {
    setDisabled(false);
  }
}
