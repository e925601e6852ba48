/*
 * Confirms discarding the composer. It logs the cancellation, stops media preprocessing and
 * returns a cancelled result with an empty media list. It then closes the dialog, deletes the
 * saved draft and finishes the host activity.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.Lists;

class ComposerFragment$57 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$57(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Edit sessions log a shorter edit-cancelled event. Every other composer type logs the
        // full cancel event with timing, target, privacy, place, minutiae, interaction and
        // text-edit counts.
        if (this.fragment.composerModel.configuration.composerType != ComposerType.EDIT) {
            this.fragment.analyticsLogger.logComposerCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.getTargetType(), this.fragment.composerModel.targetData.targetId, this.fragment.launchSource, this.fragment.composerTimer.getElapsedTime(), this.fragment.composerModel.privacyData.privacyType, this.fragment.composerModel.configuration.composerType, this.fragment.composerModel.composition.getTaggedPlace(), this.fragment.composerModel.composition.getMinutiaeObject(), this.fragment.hasUserInteracted(), this.fragment.textChangeCounter.getInsertionCount(), this.fragment.textChangeCounter.getDeletionCount(), this.fragment.getEntryFlow(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getType().toString());
        } else {
            this.fragment.analyticsLogger.logEditCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getType().toString(), this.fragment.composerModel.configuration.sourceType);
        }
        this.fragment.mediaPreprocessor.cancelPreprocessing();
        // The result must be set before finish for the caller to receive RESULT_CANCELED. The
        // media extra holds an empty list rather than being left out.
        this.fragment.getHostActivity().setResult(Activity.RESULT_CANCELED, new Intent().putParcelableArrayListExtra("extra_media_items", Lists.newArrayList()));
        dialogInterface.dismiss();
        // The draft is deleted before finish, so it is already gone when the activity closes.
        this.fragment.draftStore.deleteDraft();
        this.fragment.getHostActivity().finish();
    }
}
