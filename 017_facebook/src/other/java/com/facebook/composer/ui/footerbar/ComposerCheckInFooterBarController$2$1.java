/*
 * Runnable that the check-in tip controller posts to the footer button. It builds the tag-place
 * tooltip and shows it above that button. Because it is posted to the button, it runs later on the
 * UI thread rather than inside showTip. It marks the tip as seen before showing it and attaches
 * dismiss and show listeners. It stores the tooltip on the tip controller so that hideTip can
 * dismiss it.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;

class ComposerCheckInFooterBarController$2$1 implements Runnable {
    final ComposerCheckInFooterBarController$2 tipController;

    ComposerCheckInFooterBarController$2$1(ComposerCheckInFooterBarController$2 tipController) {
        this.tipController = tipController;
    }

    @Override
    public void run() {
        this.tipController.tooltip = new Tooltip(this.tipController.controller.context, 2);
        this.tipController.controller.tipSeenTracker.markSeen();
        // The hint text depends on the composition type: video, single photo, or the photos
        // default.
        this.tipController.tooltip.setText(this.tipController.controller.getHintResId());
        this.tipController.tooltip.setShowDuration(-1);
        this.tipController.tooltip.setOnDismissListener(new ComposerCheckInFooterBarController$2$1$1(this));
        this.tipController.tooltip.setOnShowListener(new ComposerCheckInFooterBarController$2$1$2(this));
        this.tipController.tooltip.setPosition(PopoverWindow.Position.ABOVE);
        this.tipController.tooltip.show(this.tipController.controller.footerView.getView());
    }
}
