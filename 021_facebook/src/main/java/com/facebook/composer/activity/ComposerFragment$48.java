/*
 * Turns a new audience pick from the typeahead into fresh privacy data. It copies the model's
 * current privacy data into a builder, swaps in the selected privacy and hands the built result to
 * the privacy controller.
 */
package com.facebook.composer.activity;

import com.facebook.composer.privacy.ComposerPrivacyData$Builder;
import com.facebook.composer.privacy.ComposerSelectablePrivacyData;
import com.facebook.composer.ui.AudienceTypeaheadFragment;

class ComposerFragment$48 implements AudienceTypeaheadFragment.AudienceTypeaheadPrivacyUpdater {
    final ComposerFragment fragment;

    ComposerFragment$48(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onAudiencePrivacyUpdated(ComposerSelectablePrivacyData composerSelectablePrivacyData) {
        // Only the selectable part changes; every other privacy field comes from the existing
        // model data.
        ComposerPrivacyData$Builder builder = new ComposerPrivacyData$Builder(this.fragment.composerModel.privacyData).setSelectablePrivacyData(composerSelectablePrivacyData);
        this.fragment.privacyController.setPrivacyData(builder.build());
    }
}
