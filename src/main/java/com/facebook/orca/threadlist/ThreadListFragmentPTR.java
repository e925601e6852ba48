package com.facebook.orca.threadlist;

import android.content.res.Configuration;
import android.view.View;

/**
 * The pull-to-refresh of the thread list: a wrapper around the view that lets the user pull the
 * list to refresh it, and that shows the refresh the fragment starts and stops.
 */
public abstract class ThreadListFragmentPTR {

  /**
   * The thread list, as the pull-to-refresh tells it what the user did.
   */
  public interface Listener {
    /** True while the list must not refresh (a refresh the user asks for is then dropped). */
    boolean isRefreshBlocked();

    /** The list is to refresh; fromUser is false when the fragment started the refresh itself. */
    void onRefresh(boolean fromUser);

    void onPullToRefreshEvent();
  }

  public abstract void setListener(Listener listener);

  abstract void startRefreshing();

  abstract void stopRefreshing();

  abstract void showError(String message);

  abstract void onConfigurationChanged(Configuration newConfig);

  abstract void setRefreshIndicatorVisible(boolean visible);

  /** The view that holds the list, to be added to the fragment's layout. */
  abstract View getView();
}
