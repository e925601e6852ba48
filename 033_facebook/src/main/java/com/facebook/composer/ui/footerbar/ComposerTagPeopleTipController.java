package com.facebook.composer.ui.footerbar;

import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.fbui.tooltip.Tooltip;

import javax.annotation.Nullable;

/**
 * Handles Tip-specific logic for the {@link ComposerTagPeopleFooterBarController}. This class
 * determines whether a Tip can be shown and does so.
 */
class ComposerTagPeopleTipController implements TipControllerInterface {

  /**
   * Gives access to the footer view, the weak provider reference and the listener of the tag
   * people controller.
   */
  final ComposerTagPeopleFooterBarController controller;
  Tooltip tooltip;

  ComposerTagPeopleTipController(ComposerTagPeopleFooterBarController tipController) {
    this.controller = tipController;
  }

  @Override
  public void setCompletionCallback(@Nullable Runnable callback) {
    // The callback is not stored. The tooltip is built later, from the view's message queue,
    // rather than inside this call.
    controller.footerView.getView().post(
        new ComposerTagPeopleTooltipRunnable(this));
  }

  @Override
  public boolean canShow() {
    ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider =
        controller.providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    // The tip shows only when the button is shown, a location is set, nobody is tagged yet and the
    // target is not locked.
    return controller.shouldShowButton() &&
        dataProvider.getComposerState().hasLocation() &&
        dataProvider.getComposerState().getTaggedProfiles().isEmpty() &&
        !dataProvider.getConfiguration().isTargetDataLocked;
  }

  @Override
  public boolean isActive() {
    // Returns true only while a tooltip is shown, and dismisses that tooltip as a side effect.
    if (tooltip != null) {
      tooltip.dismiss();
      tooltip = null;
      return true;
    }
    return false;
  }

  @Override
  public boolean isComplete() {
    // Uses the same check, so asking for completion also dismisses an existing tooltip.
    return isActive();
  }

}
