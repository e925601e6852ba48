/*
 * Tip controller that the check-in footer controller registers with the tip manager for the
 * tag-place hint. canShowTip checks the seen tracker and the footer controller's current provider
 * state. showTip posts a runnable that creates and shows the tooltip, and hideTip later dismisses
 * it. The tooltip field is shared with that runnable, which assigns it.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.composer.Composition$Type;
import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerCheckInFooterBarController$2 implements TipControllerInterface {
  /**
   * Stays null until the posted runnable has run.
   */
  Tooltip tooltip;
  boolean dismissed = false;
  final ComposerCheckInFooterBarController controller;

  ComposerCheckInFooterBarController$2(ComposerCheckInFooterBarController controller) {
    this.controller = controller;
  }

  @Override
  public final void showTip() {
    // Set before the runnable is posted, so isTipShowing reports true from this call onward, even
    // before the tooltip exists.
    this.dismissed = true;
    ((BadgeableFooterButton) this.controller.footerView.getView()).post(new ComposerCheckInFooterBarController$2$1(this));
  }

  @Override
  public final boolean canShowTip() {
    if (!this.controller.tipSeenTracker.shouldShow()) {
      return false;
    }
    // The provider is read through the footer controller's weak reference; if it was collected, no
    // tip is shown.
    ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = (ComposerCheckInFooterBarController$CheckInFooterDataProvider) this.controller.providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    boolean isRecommendation = dataProvider.getComposerType() == ComposerType.RECOMMENDATION;
    // Any one of these blocks the tip: check-in unsupported, place tagging not allowed, already
    // checked in, no network connection, a recommendation composer, a place already tagged, or a
    // composition without attachments.
    if (!this.controller.isCheckInAvailable() || !dataProvider.canTagPlace() || dataProvider.isCheckedIn() || !this.controller.networkManager.isConnected() || isRecommendation || dataProvider.isPlaceTagged() || dataProvider.getCompositionType() == Composition$Type.NO_ATTACHMENTS) {
      return false;
    }
    return true;
  }

  @Override
  public final boolean hideTip() {
    // If the runnable has not run yet, nothing is dismissed and false tells the caller no tooltip
    // was hidden.
    if (this.tooltip == null) {
      return false;
    }
    this.tooltip.dismiss();
    return true;
  }

  @Override
  public final boolean isTipShowing() {
    return this.dismissed;
  }
}
