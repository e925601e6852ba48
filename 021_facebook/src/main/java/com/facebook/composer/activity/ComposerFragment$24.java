/*
 * Lets the target selector read the fragment's current target data and any attached story straight
 * from the composer model on each call. A model that was replaced elsewhere is therefore seen the
 * next time the selector asks.
 */
package com.facebook.composer.activity;

import com.facebook.composer.targetselection.ComposerTargetSelectorController$DataProvider;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.intent.ComposerTargetData;

class ComposerFragment$24 implements ComposerTargetSelectorController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$24(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ComposerTargetData getTargetData() {
        return this.fragment.composerModel.targetData;
    }

    @Override
    public GraphQLStory getAttachedStory() {
        return this.fragment.composerModel.configuration.attachedStory;
    }
}
