/*
 * Adapts a SwipeRefreshLayout to ThreadListFragmentPTR. The constructor styles the spinner,
 * optionally sets its end offset from the current orientation, and installs a refresh callback
 * that forwards to the listener. startRefreshing and that callback share the refreshRequested
 * flag, which decides the fromUser value reported with each refresh. When orientationAware is set,
 * onConfigurationChanged recomputes the spinner offset on each configuration change.
 */
package com.facebook.orca.threadlist;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * An implementation of ThreadListFragmentPTR which wraps support.v4.widget.SwipeRefreshLayout
 */
public class NewThreadListFragmentPTR extends ThreadListFragmentPTR {
  private final SwipeRefreshLayout swipeRefreshLayout;
  private final Resources resources;
  private final boolean orientationAware;
  @Nullable
  ThreadListFragmentPTR.Listener listener;

  // Cleared when refreshing is started programmatically; passed to the listener on the next refresh.
  boolean refreshRequested = true;

  NewThreadListFragmentPTR(SwipeRefreshLayout swipeRefreshLayout, boolean orientationAware) {
    this.resources = swipeRefreshLayout.getResources();
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.orientationAware = orientationAware;
    this.swipeRefreshLayout.setProgressBackgroundColor(R.color.fbui_white);
    this.swipeRefreshLayout.setColorSchemeResources(R.color.fbui_facebook_blue);

    if (orientationAware) {
      applyOrientationMargin(this.resources.getConfiguration());
    }

    this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        // A blocked refresh returns before touching refreshRequested, so a cleared flag survives
        // to the next refresh that gets through.
        if (listener != null && listener.isRefreshBlocked()) {
          return;
        }
        // Example: after startRefreshing the flag is false, so the next unblocked refresh reports
        // false and resets the flag to true; a refresh with no earlier startRefreshing reports
        // true.
        boolean isBeingDragged = refreshRequested;
        refreshRequested = true;
        if (listener != null) {
          listener.onRefresh(isBeingDragged);
        }
      }
    });
  }

  @Override
  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  final void startRefreshing() {
    swipeRefreshLayout.setRefreshing(true);
    refreshRequested = false;
  }

  @Override
  final void stopRefreshing() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  final void showError(String message) {
    // The message is not displayed; an error only ends the spinner.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  final void onConfigurationChanged(Configuration newConfig) {
    if (orientationAware) {
      applyOrientationMargin(newConfig);
    }
  }

  @Override
  final void setRefreshIndicatorVisible(boolean visible) {
    // No-op for SwipeRefreshLayout.
  }

  @Override
  final View getView() {
    return swipeRefreshLayout;
  }

  private void applyOrientationMargin(Configuration newConfig) {
    // Any orientation other than portrait, including undefined, takes the landscape margin; the
    // offset is the spinner's end position in pixels, with scaling turned off.
    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      swipeRefreshLayout.setProgressViewEndTarget(false,
          (resources.getDimensionPixelOffset(R.dimen.scrollaway_top_swipe_ptr_margin)));
    } else {
      swipeRefreshLayout.setProgressViewEndTarget(false,
          (resources.getDimensionPixelOffset(R.dimen.scrollaway_top_swipe_ptr_margin_landscape)));
    }
  }
}
