/*
 * Builds the tag-people hint tooltip, stores it in the parent object's tooltip field, attaches a
 * click listener that receives this runnable, and shows it anchored to the controller's footer
 * view.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.R;
import com.facebook.fbui.tooltip.Tooltip;

class ComposerTagPeopleFooterBarController$2$1 implements Runnable {
    final ComposerTagPeopleFooterBarController$2 parent;

    ComposerTagPeopleFooterBarController$2$1(ComposerTagPeopleFooterBarController$2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.tooltip = new Tooltip(this.parent.controller.context);
        this.parent.tooltip.setTitle(R.string.composer_hint_tag_people);
        this.parent.tooltip.setAutoHideDelay(-1);
        this.parent.tooltip.setOnTooltipClickListener(new ComposerTagPeopleFooterBarController$2$1$1(this));
        this.parent.tooltip.show(this.parent.controller.footerView.getView());
    }
}
