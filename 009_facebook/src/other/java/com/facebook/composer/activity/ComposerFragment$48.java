/*
 * Supplies the privacy controller with privacy inputs drawn from the fragment. These are the
 * composition's lock flag and target album, the target data, an optional privacy override, and a
 * gate saying whether the privacy feature is on.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.privacy.ComposerPrivacyController;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.ipc.composer.intent.ComposerTargetData;

import javax.annotation.Nullable;

class ComposerFragment$48 implements ComposerPrivacyController.ComposerPrivacyDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$48(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final boolean isPrivacyLocked() {
        return this.fragment.dataModel.composition.isPrivacyLocked();
    }

    public final boolean isPrivacyFeatureEnabled() {
        return this.fragment.privacyGate.isEnabled();
    }

    @Nullable
    public final GraphQLAlbum getTargetAlbum() {
        return this.fragment.dataModel.composition.getTargetAlbum();
    }

    public final ComposerTargetData getTargetData() {
        return this.fragment.dataModel.targetData;
    }

    @Nullable
    public final GraphQLPrivacyOption getPrivacyOverride() {
        // May be null, as the annotation marks, so the privacy controller must handle a missing
        // override.
        return this.fragment.dataModel.privacyOverride;
    }

    public final ComposerDataProviders.ConfigurationProvider getConfigurationProvider() {
        // The fragment itself is returned as the configuration provider.
        return this.fragment;
    }
}
