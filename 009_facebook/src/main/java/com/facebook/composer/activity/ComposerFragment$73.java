/*
 * Text watcher that writes the edited text into the composerModel's item data after each change
 * and then dispatches ON_DATASET_CHANGE.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.composer.ComposerEvent;
import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragment$73 extends BaseTextWatcher {
    final ComposerFragment fragment;

    ComposerFragment$73(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The model is rebuilt through nested builders: item data, then composition, then the
        // model itself. It is then reassigned, with only the text field changed.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setItemData(this.fragment.composerModel.composition.getItemData().toBuilder().setText(editable.toString()).build()).build()).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
