/*
 * Dialog button handler that discards the composer and finishes the host activity with
 * RESULT_CANCELED. It first logs the cancellation, using either the full composer-cancel event or
 * the shorter edit-cancel event. It then logs the exit, notifies the status view and flushes tag
 * logging. The result intent carries an empty media-item list, plus a survey integration-point
 * extra for plain status composers.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.Lists;

import java.util.ArrayList;

class ComposerFragment$86 implements DialogInterface.OnClickListener {
    final ComposerFragment fragment;

    ComposerFragment$86(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The full cancel log is used unless this is an EDIT composer with no edits. For example,
        // a STATUS composer or an EDIT session with edits takes this path.
        if (this.fragment.composerModel.configuration.getComposerType() != ComposerType.EDIT || this.fragment.hasEdits()) {
            this.fragment.cancelLogger.logComposerCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.getEntryPoint(), this.fragment.composerModel.targetData.targetId, this.fragment.composerEntryState, this.fragment.draftStore.getDraft().isPresent(), this.fragment.composerModel.privacyData.privacyType, this.fragment.composerModel.configuration.getComposerType(), this.fragment.composerModel.configuration.sourceType, this.fragment.composerModel.composition.getMinutiaeObject(), !this.fragment.composerModel.composition.getAttachments().isEmpty(), this.fragment.getTextLength(), this.fragment.sessionTimer.getStartTime(), this.fragment.sessionTimer.getElapsedTime(), this.fragment.hasContent(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getType().toString(), this.fragment.getDraftId());
        } else {
            // An edit cancel without changes logs only the session id, attachment count,
            // composition type, story id and draft id.
            this.fragment.cancelLogger.logEditCancelled(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size(), this.fragment.composerModel.composition.getType().toString(), this.fragment.composerModel.configuration.storyId, this.fragment.getDraftId());
        }
        this.fragment.exitLogger.logComposerExit(this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.composition.getAttachments().size());
        this.fragment.statusView.onComposerExit();
        this.fragment.tagLogger.flush();
        ArrayList mediaItems = Lists.newArrayList();
        Intent intent = new Intent();
        // The survey extra is added only for STATUS composers that have no plugin.
        if (this.fragment.composerModel.configuration.getComposerType() == ComposerType.STATUS && this.fragment.plugin == null) {
            intent.putExtra("try_show_survey_on_result_integration_point_id", "1437658533199157");
        }
        // The media-item list put here is always empty.
        intent.putParcelableArrayListExtra("extra_media_items", mediaItems);
        this.fragment.getHostActivity().setResult(Activity.RESULT_CANCELED, intent);
        // The dialog is dismissed and the composer released before finish ends the host activity.
        dialogInterface.dismiss();
        this.fragment.releaseComposer();
        this.fragment.getHostActivity().finish();
    }
}
