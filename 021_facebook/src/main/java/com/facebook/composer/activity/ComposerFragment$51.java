/*
 * Face-recognition listener for a batch of media items. When detection finishes, it announces
 * completion, redraws the attachments and may start media preprocessing. When tag suggestions
 * arrive, it applies them and refreshes each view that shows tags or face boxes. The list given at
 * construction decides whether preprocessing starts.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.debug.log.BLog;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.model.FaceRecImageData;
import com.google.common.collect.ImmutableList;

import java.util.List;

class ComposerFragment$51 implements FaceBoxPrioritizer.FaceBoxPrioritizerListener {
    final List items;
    final ComposerFragment fragment;

    ComposerFragment$51(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.items = list;
    }

    public final void onFaceDetectionFinished(FaceRecImageData faceRecImageData) {
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_FACE_DETECTION_COMPLETE);
        // The view receives a snapshot copy of the media items.
        this.fragment.statusView.refreshAttachments(ImmutableList.copyOf(this.fragment.composerModel.composition.getMediaItems()));
        if (ComposerFragment.shouldStartPreprocessing(this.fragment, this.items)) {
            BLog.debug(ComposerFragment.TAG, "Finish face detection, start preprocessing");
            // Page data is passed only when the post targets a page; otherwise the argument is
            // null.
            this.fragment.mediaPreprocessor.startPreprocessing(this.fragment.composerModel.composition.getTaggedUsers(), this.fragment.composerModel.composition.getSessionId(), this.fragment.composerModel.targetData.isPageTarget() ? this.fragment.composerModel.pageData : null);
        }
    }

    public final void onTagSuggestionsReady(FaceRecImageData faceRecImageData) {
        // Nothing happens when no face boxes were found or the auto-tagging gate is off.
        if (!faceRecImageData.getFaceBoxes().isEmpty() && this.fragment.autoTaggingGate.isEnabled()) {
            this.fragment.tagSuggestionManager.applySuggestions(this.fragment.getContext().getApplicationContext(), faceRecImageData, this.fragment.composerModel.composition.getMediaItems());
            // Suggestions are applied to the media items first, so the tagged users and views read
            // afterwards include them.
            ComposerFragment.updateTaggedUsers(this.fragment, ImmutableList.copyOf(this.fragment.composerModel.composition.getTaggedUsers()));
            this.fragment.statusView.refreshFaceBoxes(ImmutableList.copyOf(this.fragment.composerModel.composition.getMediaItems()));
            this.fragment.refreshAttachmentsView();
            this.fragment.refreshTagsView();
        }
    }
}
