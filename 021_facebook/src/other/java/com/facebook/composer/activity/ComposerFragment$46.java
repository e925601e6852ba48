/*
 * When the status view reports tag changes, the fragment re-syncs its tagged users from the
 * composition. It then announces a dataset change so listeners see the new tags.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ui.ComposerStatusView;

class ComposerFragment$46 implements ComposerStatusView.TagsChangedListener {
    final ComposerFragment fragment;

    ComposerFragment$46(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onTagsChanged() {
        ComposerFragment.updateTaggedUsers(this.fragment, this.fragment.composerModel.composition.getTaggedUsers());
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
