/*
 * Reacts to updated privacy data. It stores the data in the composer model and flags a privacy
 * change when the selectable privacy differs. It then either hides the privacy container or shows
 * it with the selectable or fixed view bound to the new data. When the container is shown, it also
 * records the selected option, shows the audience NUX once, refreshes privacy-dependent views and
 * dispatches a dataset change.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.privacy.ComposerPrivacyControllerImpl;
import com.facebook.composer.privacy.ComposerPrivacyData;

class ComposerFragment$63 implements ComposerPrivacyControllerImpl.PrivacyUpdatedHandler {
    final ComposerFragment fragment;

    ComposerFragment$63(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onPrivacyUpdated(ComposerPrivacyData composerPrivacyData) {
        this.fragment.privacyLoadLogger.markPrivacyUpdated();
        ComposerModel.Builder builder = this.fragment.composerModel.toBuilder();
        builder.setPrivacyData(composerPrivacyData).build();
        // The comparison uses the model's previous selectable data, so it must run before
        // composerModel is reassigned.
        if (ComposerFragment.hasSelectablePrivacyChanged(this.fragment.composerModel.privacyData.selectablePrivacyData, composerPrivacyData.selectablePrivacyData)) {
            builder.setPrivacyChanged(true);
        }
        this.fragment.composerModel = builder.build();
        if (this.fragment.composerModel.privacyData.shouldShowPrivacy) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.fragment.privacyContainer.setVisibility(0);
            // With no selected privacy yet, a loading state shows the selectable view and hides
            // the fixed one. Otherwise, fixed data, when present, shows the fixed view. If neither
            // holds, view visibility is left as it was.
            if (this.fragment.composerModel.privacyData.selectablePrivacyData == null || this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy == null) {
                if (this.fragment.composerModel.privacyData.isLoading) {
                    this.fragment.selectablePrivacyView.setVisibility(0);
                    this.fragment.fixedPrivacyView.setVisibility(8);
                    this.fragment.selectablePrivacyView.bind(this.fragment.getThemedContext(), this.fragment.composerModel.privacyData);
                } else if (this.fragment.composerModel.privacyData.fixedPrivacyData != null) {
                    this.fragment.selectablePrivacyView.setVisibility(8);
                    this.fragment.fixedPrivacyView.setVisibility(0);
                    this.fragment.fixedPrivacyView.bind(this.fragment.composerModel.privacyData.fixedPrivacyData);
                }
            } else {
                this.fragment.selectablePrivacyView.setVisibility(0);
                this.fragment.selectablePrivacyView.bind(this.fragment.getThemedContext(), this.fragment.composerModel.privacyData);
                if (this.fragment.shouldShowAudienceNux) {
                    // The flag is cleared before showing, so later privacy updates do not show the
                    // NUX again.
                    this.fragment.shouldShowAudienceNux = false;
                    this.fragment.audienceNuxController.showNux();
                }
                // The selected option is read from the data just stored, so it matches what the
                // selectable view was bound to.
                this.fragment.composerModel = this.fragment.composerModel.toBuilder().setSelectedPrivacyOption(this.fragment.composerModel.privacyData.selectablePrivacyData.getPrivacyOption()).build();
            }
            this.fragment.updatePostButtonState();
            this.fragment.refreshPrivacyDependentViews();
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
            // Returns early, so the hiding step below runs only when privacy is not to be shown.
            return;
        }
        this.fragment.privacyContainer.setVisibility(8);
    }
}
