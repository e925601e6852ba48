/*
 * Callback from the minutiae simple-page attachment controller that forwards a selected minutiae
 * object to the fragment through access$3200.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController$Callback;
import com.facebook.composer.minutiae.model.MinutiaeObject;

class ComposerFragment$43 implements MinutiaeSimplePageComposerAttachmentController$Callback {
    final ComposerFragment fragment;

    ComposerFragment$43(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onMinutiaeObjectSelected(MinutiaeObject minutiaeObject) {
        // The object is passed on as received, with no null check here.
        ComposerFragment.access$3200(this.fragment, minutiaeObject);
    }
}
