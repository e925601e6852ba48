/*
 * Lets callers ask whether a flyout is showing and dismiss it, getting a future back.
 */
package com.facebook.ui.flyout;

import com.google.common.util.concurrent.ListenableFuture;

public interface IFlyoutInterface {
  public boolean isFlyoutShowing();
  
  public ListenableFuture<Void> dismiss();
}
