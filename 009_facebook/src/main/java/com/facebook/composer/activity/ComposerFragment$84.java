/*
 * Dialog button handler that hands the current post to a sell flow. It returns a RESULT_OK intent
 * flagged with extra_is_composer_intercept_sell and carrying the media items and status text. It
 * then logs the exit, flushes tag logging, releases the composer and finishes the host activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.composer.attachments.AttachmentUtils;

import java.util.ArrayList;

class ComposerFragment$84 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$84(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The media items are copied into an ArrayList because putParcelableArrayListExtra takes
        // an ArrayList.
        ArrayList mediaItems = new ArrayList<>(AttachmentUtils.getMediaItems(this.fragment.composerModel.composition.getAttachments()));
        Intent intent = new Intent().putExtra("extra_is_composer_intercept_sell", true).putParcelableArrayListExtra("extra_is_composer_intercept_attachments", mediaItems).putExtra("extra_is_composer_intercept_status", this.fragment.composerModel.composition.getStatusText());
        // setResult comes before finish, so the intent is the result delivered when the activity
        // finishes.
        this.fragment.getHostActivity().setResult(Activity.RESULT_OK, intent);
        this.fragment.exitLogger.logComposerExit(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size());
        this.fragment.statusView.onComposerExit();
        this.fragment.tagLogger.flush();
        this.fragment.releaseComposer();
        this.fragment.getHostActivity().finish();
    }
}
