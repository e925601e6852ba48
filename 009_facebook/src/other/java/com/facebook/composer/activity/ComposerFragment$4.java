/*
 * Text watcher that, after each edit of the message text, lets the fragment handle the new text
 * and then passes ON_DATASET_CHANGE to access$9700.
 */
package com.facebook.composer.activity;

import android.text.Editable;

import com.facebook.composer.event.ComposerEvent;
import com.facebook.widget.text.watcher.BaseTextWatcher;

class ComposerFragment$4 extends BaseTextWatcher {
    final ComposerFragment fragment;

    ComposerFragment$4(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.onMessageTextChanged();
        // The event is sent only after the fragment has processed the new text.
        ComposerFragment.access$9700(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
