package com.facebook.widget.refreshableview;

import android.view.View;

/**
 * A container that the user pulls down to refresh its content. It calls its listener when a pull
 * asks for a refresh, and shows the refresh as going on until finishRefresh.
 */
public interface RefreshableViewContainerLike {

  /** Told when the user pulls the container to ask for a refresh. */
  abstract class OnRefreshListener {
    /** shouldRefresh is true when the user pulled far enough to ask for new content. */
    public abstract void onRefresh(boolean shouldRefresh);

    /** Told when the user starts pulling the container, whether or not a refresh follows. */
    public void onPullToRefreshEvent() {
    }
  }

  void setOnRefreshListener(OnRefreshListener listener);

  /** How far, as a multiple of the header's height, the user must pull to refresh. */
  void setCustomTriggerMultiplier(double multiplier);

  /** Whether the header is drawn over the top of the content instead of pushing it down. */
  void setOverlapOnBottom(boolean overlapOnBottom);

  void setHeaderVisibility(int visibility);

  /** Shows a refresh that the code started as going on; the listener is not told. */
  void startRefresh();

  void finishRefresh();

  /** Ends the refresh and shows why it failed. */
  void showError(String message);

  View asView();
}
