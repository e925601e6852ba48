/*
 * Turns the ridge controller's suggestion changes into a dataset-change event on the fragment.
 * This is the same event the other callbacks send after they change the model.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.controller.RidgeComposerController$Listener;

class ComposerFragment$20 implements RidgeComposerController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$20(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuggestionsChanged() {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
