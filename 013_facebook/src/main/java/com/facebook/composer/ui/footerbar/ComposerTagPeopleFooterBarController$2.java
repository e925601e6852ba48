package com.facebook.composer.ui.footerbar;

import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.Composition;
import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.ipc.composer.intent.ComposerTargetData;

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
    public void show(@Nullable Runnable action) {
        ((BadgeableFooterButton) this.controller.footerView.get()).post(new ComposerTagPeopleFooterBarController$2$1(this));
    }

    @Override
    public boolean canShow() {
        // Shows only when both providers are present, the tag button would show, and nobody is
        // tagged. The post must also have a check-in and a non-page target.
        ComposerDataProviders$ModelDataProvider dataProvider = (ComposerDataProviders$ModelDataProvider) this.controller.dataProviderRef.get();
        if (dataProvider != null) {
            Composition composition = dataProvider.getModel().composition;
            ComposerTargetData targetData = dataProvider.getModel().targetData;
            ComposerCheckInFooterBarController$CheckInFooterDataProvider checkInProvider = (ComposerCheckInFooterBarController$CheckInFooterDataProvider) this.controller.checkInProviderRef.get();
            if (checkInProvider != null) {
                return this.controller.shouldShowTagButton() && !this.controller.hasTaggedPeople() && checkInProvider.hasCheckIn() && composition.getTaggedUsers().isEmpty() && !targetData.isPageTarget();
            }
        }
        return false;
    }

    @Override
    public boolean dismissTooltip() {
        // Returns false when no tooltip has been shown yet, so callers can tell nothing was
        // dismissed.
        if (this.tooltip == null) {
            return false;
        }
        this.tooltip.dismiss();
        return true;
    }

    @Override
    public boolean onDismissRequested() {
        // Dismiss requests share the same path and result as dismissTooltip().
        return dismissTooltip();
    }
}
