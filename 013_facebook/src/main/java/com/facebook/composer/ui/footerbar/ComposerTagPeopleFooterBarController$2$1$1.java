/*
 * Click listener for the tag-people tooltip that forwards a click on the tooltip to the tag-people
 * footer controller's listener as a tag-people click.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.fbui.tooltip.Tooltip$OnTooltipClickListener;

class ComposerTagPeopleFooterBarController$2$1$1 implements Tooltip$OnTooltipClickListener {
    final ComposerTagPeopleFooterBarController$2$1 showTooltipRunnable;

    ComposerTagPeopleFooterBarController$2$1$1(ComposerTagPeopleFooterBarController$2$1 showTooltipRunnable) {
        this.showTooltipRunnable = showTooltipRunnable;
    }

    @Override
    public void onTooltipClick(Tooltip tooltip) {
        // Reaches the footer controller through the runnable and then the tip controller that
        // created this tooltip.
        this.showTooltipRunnable.parent.controller.listener.onTagPeopleClicked();
    }
}
