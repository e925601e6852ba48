/*
 * Supplies the review length controller with the current status text, read from the fragment's
 * composer model each time it is asked.
 */
package com.facebook.composer.activity;

import com.facebook.composer.controller.ReviewLengthController;
import com.facebook.composer.controller.ReviewLengthController$DataProvider;

class ComposerFragment$46 implements ReviewLengthController$DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$46(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final String getText() {
        return this.fragment.composerModel.composition.getStatusText();
    }
}
