package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.composer.ComposerEvent;
import com.facebook.widget.text.watcher.BaseTextWatcher;

/**
 * Mirrors each edit into the item-data text, rebuilding the immutable composerState, then sends a
 * dataset change.
 */
class ComposerFragment$73 extends BaseTextWatcher {
    final ComposerFragment fragment;

    ComposerFragment$73(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.composerState = this.fragment.composerState.toBuilder().setContent(this.fragment.composerState.content.toBuilder().setItemData(this.fragment.composerState.content.getItemData().toBuilder().setText(editable.toString()).build()).build()).build();
        ComposerFragment.access$9700(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
