/*
 * Feeds the submit-enabled controller with the fragment's configuration, composition, share params
 * and publishing flag, all read from the current data model on each call. The enabled and visible
 * getters are delegated to the composer plugin, so the plugin decides when the submit button can
 * be used or shown.
 */
package com.facebook.composer.activity;

import com.facebook.composer.controller.ComposerSubmitEnabledController;
import com.facebook.composer.model.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.plugin.ComposerPlugin;

class ComposerFragment$40 implements ComposerSubmitEnabledController.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$40(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final ComposerConfiguration getConfiguration() {
        return this.fragment.dataModel.configuration;
    }

    public final Composition getComposition() {
        return this.fragment.dataModel.composition;
    }

    public final ComposerShareParams getShareParams() {
        return this.fragment.dataModel.shareParams;
    }

    public final boolean isPublishing() {
        // isPublishing is a plain field of the data model, so the controller sees a change only
        // after the fragment installs an updated model.
        return this.fragment.dataModel.isPublishing;
    }

    public final ComposerPlugin.BooleanGetter getSubmitEnabledGetter() {
        return this.fragment.composerPlugin.getSubmitEnabledGetter();
    }

    public final ComposerPlugin.BooleanGetter getSubmitVisibleGetter() {
        return this.fragment.composerPlugin.getSubmitVisibleGetter();
    }
}
