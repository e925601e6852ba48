/*
 * Face-box prioritizer listener for the composer's photo attachments. On detection it dispatches
 * ON_FACE_DETECTION_COMPLETE and hands the photo attachments to the status view. It logs the
 * current tags when preprocessing should start for the captured list. On recognition it applies
 * face tags and refreshes the tagged users, face boxes and tag views before ON_DATASET_CHANGE.
 */
package com.facebook.composer.activity;

import com.facebook.composer.attachments.AttachmentUtils;
import com.facebook.composer.ComposerEvent;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;
import com.google.common.collect.ImmutableList;

import java.util.List;

class ComposerFragment$81 implements FaceBoxPrioritizer.FaceBoxPrioritizerListener {
    /**
     * List captured at construction; it is only passed to shouldStartPreprocessing.
     */
    final List list;
    final ComposerFragment fragment;

    ComposerFragment$81(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.list = list;
    }

    public final void onFacesDetected(FaceRecImageData faceRecImageData) {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_FACE_DETECTION_COMPLETE);
        this.fragment.statusView.setFaceBoxItems(ImmutableList.copyOf(AttachmentUtils.getPhotoAttachments(this.fragment.composerModel.composition.getAttachments())));
        if (ComposerFragment.shouldStartPreprocessing(this.fragment, this.list)) {
            Class tag = ComposerFragment.TAG;
            // Target data is logged only when a target is specified; otherwise null is passed.
            this.fragment.tagLogger.logTags(AttachmentUtils.getTaggedUsers(this.fragment.composerModel.composition.getAttachments()), this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.targetData.isTargetSpecified() ? this.fragment.composerModel.targetData : null);
        }
    }

    public final void onFacesRecognized(FaceRecImageData faceRecImageData) {
        // All three must hold: face boxes enabled, the face recognition gate on, and at least one
        // face box in the data. Otherwise recognition changes nothing.
        if (this.fragment.isFaceBoxEnabled() && this.fragment.faceRecognitionGate.isEnabled() && !faceRecImageData.getFaceBoxes().isEmpty()) {
            this.fragment.autoTagger.applyFaceTags(this.fragment.getContext().getApplicationContext(), faceRecImageData, AttachmentUtils.getPhotoAttachments(this.fragment.composerModel.composition.getAttachments()));
            // Tagged users and face-box items are read back from the attachments after
            // applyFaceTags has run on them.
            ComposerFragment.updateTaggedUsers(this.fragment, ImmutableList.copyOf(AttachmentUtils.getTaggedUsers(this.fragment.composerModel.composition.getAttachments())));
            this.fragment.statusView.refreshFaceBoxItems(ImmutableList.copyOf(AttachmentUtils.getPhotoAttachments(this.fragment.composerModel.composition.getAttachments())));
            this.fragment.refreshTagsView();
            this.fragment.updateFaceBoxesView();
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        }
    }
}
