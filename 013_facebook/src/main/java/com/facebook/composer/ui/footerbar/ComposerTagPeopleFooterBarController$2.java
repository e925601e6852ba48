package com.facebook.composer.ui.footerbar;

import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.fbui.tooltip.Tooltip;

import javax.annotation.Nullable;

/**
 * Tip controller for the suggestion to tag people on a check-in.
 */
class ComposerTagPeopleFooterBarController$2 implements TipControllerInterface {
    final ComposerTagPeopleFooterBarController controller;
    /**
     * Null until the first posted show runs. dismissTooltip() relies on this.
     */
    Tooltip tooltip;

    ComposerTagPeopleFooterBarController$2(ComposerTagPeopleFooterBarController controller) {
        this.controller = controller;
    }

    // The tooltip is posted to the footer button; the given callback is not used.
    @Override
    public void setCompletionCallback(@Nullable Runnable action) {
        this.controller.footerView.getView().post(new ComposerTagPeopleFooterBarController$2$1(this));
    }

    @Override
    public boolean canShow() {
        // Shows only when the provider is present, the tag button would show, and nobody is
        // tagged. The post must also have a location and a non-page target.
        ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider = this.controller.providerRef.get();
        if (dataProvider != null) {
            return this.controller.shouldShowButton() && dataProvider.getComposerState().getTaggedProfiles().isEmpty() && dataProvider.getComposerState().hasLocation() && !dataProvider.getTargetData().isPageTarget();
        }
        return false;
    }

    @Override
    public boolean isActive() {
        // Returns false when no tooltip has been shown yet, so callers can tell nothing was
        // dismissed.
        if (this.tooltip == null) {
            return false;
        }
        this.tooltip.dismiss();
        this.tooltip = null;
        return true;
    }

    @Override
    public boolean isComplete() {
        // Completion requests share the same path and result as isActive().
        return isActive();
    }
}
