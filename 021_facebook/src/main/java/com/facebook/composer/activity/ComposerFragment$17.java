/*
 * Gives the minutiae footer bar answers read on each call from the fragment's current composer
 * model and its minutiae badge controller. Nothing is cached here. Each getter reflects whichever
 * model the fragment holds at the moment it is asked, including a model that another callback has
 * just replaced.
 */
package com.facebook.composer.activity;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

class ComposerFragment$17 implements ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$17(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public MinutiaeObject getMinutiaeObject() {
        return this.fragment.composerModel.composition.getMinutiaeObject();
    }

    public ComposerType getComposerType() {
        return this.fragment.composerModel.configuration.composerType;
    }

    public boolean canPostOgActions() {
        // Missing page data or admin info counts as not allowed, as does admin info whose flag is false.
        if (this.fragment.composerModel.pageData == null || this.fragment.composerModel.pageData.pageAdminInfo == null || !this.fragment.composerModel.pageData.pageAdminInfo.getCanPostOgActions()) {
            return false;
        }
        return true;
    }

    public TargetType getTargetType() {
        return this.fragment.composerModel.targetData.targetType;
    }

    /**
     * Badge count and visibility come from the badge controller rather than the model, so they can
     * change without the model being rebuilt.
     */
    public int getBadgeCount() {
        return this.fragment.minutiaeBadgeController.getBadgeCount();
    }

    public boolean isBadgeVisible() {
        return this.fragment.minutiaeBadgeController.isBadgeVisible();
    }

    public boolean hasMinutiae() {
        return this.fragment.composerModel.composition.hasMinutiae();
    }

    /**
     * Reads the configuration flag directly, without regard to the composer type or target.
     */
    public boolean isEditTagEnabled() {
        return this.fragment.composerModel.configuration.isEditTagEnabled;
    }
}
