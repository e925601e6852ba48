/*
 * Asks whether a flyout is visible and dismisses it, returning a valueless future.
 */
package com.facebook.ui.flyout;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * API for flyouts
 */
public interface IFlyoutInterface {

  public boolean isFlyoutVisible();
  public ListenableFuture<Void> dismiss();
}
