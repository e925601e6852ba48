/*
 * Runnable, posted to the tag-people footer button, that creates the tag-people tooltip, stores it
 * on the tip controller, wires its click to the footer listener and shows it anchored to the
 * footer view.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.R;
import com.facebook.fbui.tooltip.Tooltip;

class ComposerTagPeopleFooterBarController$2$1 implements Runnable {
    final ComposerTagPeopleFooterBarController$2 tipController;

    ComposerTagPeopleFooterBarController$2$1(ComposerTagPeopleFooterBarController$2 tipController) {
        this.tipController = tipController;
    }

    @Override
    public void run() {
        // Stored on the tip controller so that its isActive() and isComplete() can later dismiss
        // the tooltip and clear it.
        this.tipController.tooltip = new Tooltip(this.tipController.controller.context);
        this.tipController.tooltip.setTitle(R.string.composer_hint_tag_people);
        this.tipController.tooltip.setDuration(-1);
        this.tipController.tooltip.setOnTooltipClickListener(new ComposerTagPeopleFooterBarController$2$1$1(this));
        // Anchored to the footer button view. get() returns the lazily held view.
        this.tipController.tooltip.show(this.tipController.controller.footerView.get());
    }
}
