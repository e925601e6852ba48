/*
 * Exposes the fragment's composer model to data providers. The field is read on every call, so
 * callers see the model even after it is reassigned.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerModel;

class ComposerFragment$6 implements ComposerDataProviders$ModelDataProvider {
    final ComposerFragment fragment;

    ComposerFragment$6(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final ComposerModel getModel() {
        return this.fragment.composerModel;
    }
}
