/*
 * Tooltip click handler that forwards a tap on the tag people tip to the same listener call the
 * footer button uses. It reaches that listener by walking from the runnable to its tip controller
 * and then to the footer controller.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.fbui.tooltip.Tooltip$OnTooltipClickListener;

/**
 * Notifies the controller's listener when the user clicks the Tip.
 */
class ComposerTagPeopleTooltipClickListener implements Tooltip$OnTooltipClickListener {

  final ComposerTagPeopleTooltipRunnable tooltipRunnable;

  ComposerTagPeopleTooltipClickListener(ComposerTagPeopleTooltipRunnable tooltipRunnable) {
    this.tooltipRunnable = tooltipRunnable;
  }

  @Override
  public void onTooltipClick(Tooltip tooltip) {
    tooltipRunnable.tipController.controller.listener.onTagPeopleClicked();
  }
}
