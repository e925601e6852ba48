package com.facebook.composer.ui;

import android.view.View;
import android.view.ViewStub;

import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.google.common.base.Preconditions;

public abstract class ComposerOverlayController {

  private final ViewStub viewStub;
  private final ComposerFragmentCallbacks callbacks;
  private View overlayView;

  protected ComposerOverlayController(ViewStub viewStub, ComposerFragmentCallbacks callbacks) {
    this.viewStub = viewStub;
    this.callbacks = callbacks;
  }

  /**
   * The stub is inflated on first use and the result is cached, so the stub is inflated only once.
   */
  protected View getOverlayView() {
    if (overlayView == null) {
      overlayView = viewStub.inflate();
      // Views inflated by ViewStubs are immediately visible, so the freshly inflated
      // overlay is hidden until it is explicitly shown.
      overlayView.setVisibility(View.GONE);
    }
    return overlayView;
  }

  /**
   * Returns true once getOverlayView has been called at least once.
   */
  @Deprecated
  protected boolean isOverlayInflated() {
    return overlayView != null;
  }

  protected void hideOverlay() {
    // The constructor accepts null callbacks, so hiding fails fast here rather than after the view
    // is hidden.
    Preconditions.checkNotNull(callbacks);
    getOverlayView().setVisibility(View.GONE);
    callbacks.onOverlayHidden();
  }

  public abstract ComposerTitleBar.State getTitleBarState();

  // Callbacks for subclasses to be notified of state changes
  public abstract void onShow();
  public abstract void onHide();
}
