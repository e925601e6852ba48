/*
 * Read-only data provider for the group commerce sell intercept. It answers each query from the
 * fragment's current composerModel: status text from the composition, and the group id and
 * group-id lists from the configuration. Values are read at call time, so a rebuilt composerModel
 * is picked up on the next call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.sell.GroupCommerceSellComposerIntercept;
import com.google.common.collect.ImmutableList;

class ComposerFragment$7 implements GroupCommerceSellComposerIntercept.GroupCommerceSellComposerInterceptDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$7(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final String getStatusText() {
        return this.fragment.composerModel.composition.getStatusText();
    }

    public final String getGroupId() {
        return this.fragment.composerModel.configuration.getGroupId();
    }

    public final ImmutableList<? extends String> getGroupIds() {
        return this.fragment.composerModel.configuration.getGroupIds();
    }

    public final ImmutableList<? extends String> getOtherGroupIds() {
        return this.fragment.composerModel.configuration.getOtherGroupIds();
    }
}
