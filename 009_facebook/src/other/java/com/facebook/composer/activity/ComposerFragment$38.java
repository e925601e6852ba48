/*
 * Exposes the fragment's data model to the target selector controller as read-only queries. Each
 * getter reads the fragment's current dataModel on every call, so the controller sees the latest
 * state after the fragment replaces its model. The plugin, configuration, composition, target data
 * and session id are passed through as they are. The share-related answers fold a missing
 * shareParams into false or null.
 */
package com.facebook.composer.activity;

import com.facebook.composer.model.Composition;
import com.facebook.composer.targetselection.ComposerTargetSelectorController$DataProvider;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.plugin.ComposerPlugin;

class ComposerFragment$38 implements ComposerTargetSelectorController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$38(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final ComposerPlugin getPlugin() {
        return this.fragment.composerPlugin;
    }

    @Override
    public final ComposerTargetData getTargetData() {
        return this.fragment.dataModel.targetData;
    }

    @Override
    public final GraphQLStory getEditedStory() {
        return this.fragment.dataModel.configuration.getEditedStory();
    }

    @Override
    public final ComposerConfiguration getConfiguration() {
        return this.fragment.dataModel.configuration;
    }

    @Override
    public final Composition getComposition() {
        return this.fragment.dataModel.composition;
    }

    @Override
    public final boolean hasLinkForShare() {
        // True only when share params exist and carry a link; a null shareParams gives false
        // rather than throwing.
        return (this.fragment.dataModel.shareParams == null || this.fragment.dataModel.shareParams.linkForShare == null) ? false : true;
    }

    @Override
    public final boolean isTargetSelectable() {
        // A fixed target in the configuration makes the target not selectable.
        return !this.fragment.dataModel.configuration.isFixedTarget();
    }

    @Override
    public final boolean isTargetMenuEnabled() {
        return this.fragment.dataModel.configuration.isTargetMenuEnabled();
    }

    @Override
    public final GraphQLEntity getShareable() {
        // Returns null when there are no share params, otherwise whatever shareable they hold.
        return this.fragment.dataModel.shareParams != null ? this.fragment.dataModel.shareParams.shareable : null;
    }

    @Override
    public final String getSessionId() {
        return this.fragment.dataModel.sessionId;
    }
}
