/*
 * Adapts a RefreshableViewContainerLike to the ThreadListFragmentPTR contract. The constructor
 * configures the container and registers one refresh listener, which forwards container events to
 * whatever Listener is set later. The other overrides delegate straight to the container.
 * setListener may be called after construction, because the forwarding callbacks read the listener
 * field on each event and drop events while it is null.
 */
package com.facebook.orca.threadlist;

import android.content.res.Configuration;
import android.view.View;

import com.facebook.config.application.Product;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

import javax.annotation.Nullable;

/**
 * A simple wrapper around RefreshableViewContainer which implements the public api of
 * ThreadListFragmentPTR.
 */
public class ClassicThreadListFragmentPTR extends ThreadListFragmentPTR {
  private final RefreshableViewContainerLike refreshableContainer;
  private final Product product;

  @Nullable
  ThreadListFragmentPTR.Listener listener;

  ClassicThreadListFragmentPTR(Product product, RefreshableViewContainerLike refreshableContainer) {
    this.product = product;
    this.refreshableContainer = refreshableContainer;

    // The custom trigger multiplier is set only when the product equals Product.MESSENGER; other
    // products keep the container's default.
    if (this.product == Product.MESSENGER) {
      this.refreshableContainer.setCustomTriggerMultiplier(2.8);
    }

    this.refreshableContainer.setOverlapOnBottom(true);
    this.refreshableContainer.setOnRefreshListener(new RefreshableViewContainerLike.OnRefreshListener() {
      @Override
      public final void onRefresh(boolean fromUser) {
        // A refresh is dropped, not queued, when no listener is set or the listener reports that
        // refreshes are blocked; pull events below are forwarded regardless of the block.
        if (listener != null && !listener.isRefreshBlocked()) {
          listener.onRefresh(fromUser);
        }
      }

      @Override
      public final void onPullToRefreshEvent() {
        if (listener != null) {
          listener.onPullToRefreshEvent();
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
    refreshableContainer.startRefresh();
  }

  @Override
  final void stopRefreshing() {
    refreshableContainer.finishRefresh();
  }

  @Override
  final void showError(String message) {
    refreshableContainer.showError(message);
  }

  @Override
  final void onConfigurationChanged(Configuration newConfig) {
    // No orientation-specific configuration.
  }

  @Override
  final void setRefreshIndicatorVisible(boolean visible) {
    refreshableContainer.setHeaderVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  final View getView() {
    return refreshableContainer.asView();
  }
}
