/*
 * Posted to the footer view's message queue by the tip controller. When it runs, it builds a
 * tooltip in the footer controller's context and stores it on the tip controller, where isActive
 * later dismisses it. It then anchors the tooltip to the button.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.R;
import com.facebook.fbui.tooltip.Tooltip;

/**
 * Handles the actual display of the Tip.
 */
class ComposerTagPeopleTooltipRunnable implements Runnable {

  final ComposerTagPeopleTipController tipController;

  ComposerTagPeopleTooltipRunnable(ComposerTagPeopleTipController tipController) {
    this.tipController = tipController;
  }

  @Override
  public void run() {
    tipController.tooltip = new Tooltip(tipController.controller.context);
    tipController.tooltip.setDescription(R.string.composer_hint_tag_people);
    tipController.tooltip.setAutoHideDelay(-1);
    tipController.tooltip.setOnTooltipClickListener(new ComposerTagPeopleTooltipClickListener(this));
    tipController.tooltip.show(tipController.controller.footerView.getView());
  }
}
