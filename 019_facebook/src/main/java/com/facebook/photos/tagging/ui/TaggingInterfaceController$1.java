/*
 * Handles the typeahead's events for the controller. A picked suggestion becomes a Tag on the
 * current target and is reported to the controller's listener, after which the typeahead moves to
 * the next face box or closes. Dismissal closes the typeahead, and cancellation is only reported.
 */
package com.facebook.photos.tagging.ui;

import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TagPoint;
import com.facebook.photos.base.tagging.TagTarget;
import com.facebook.photos.tagging.shared.TagTypeahead$TagTypeaheadListener;
import com.facebook.tagging.model.TaggingProfile;

class TaggingInterfaceController$1 implements TagTypeahead$TagTypeaheadListener {
    final TaggingInterfaceController controller;

    TaggingInterfaceController$1(TaggingInterfaceController taggingInterfaceController) {
        this.controller = taggingInterfaceController;
    }

    @Override
    public final void onSuggestionSelected(TaggingProfile selectedSuggestion, int gestureSimulator) {
        // When a face box converter is set, the target is converted first, so the tag is made on
        // the converted face box or tag point.
        TagTarget targetAfterApplyingConverter = this.controller.currentTarget;
        if (targetAfterApplyingConverter instanceof FaceBox) {
            FaceBox targetAfterApply = (FaceBox) this.controller.currentTarget;
            if (this.controller.faceBoxConverter != null) {
                targetAfterApply = this.controller.faceBoxConverter.convertFaceBoxForTag((FaceBox) this.controller.currentTarget);
                // A face box the converter cannot map ends the flow: the typeahead is dismissed
                // and no tag is added.
                if (targetAfterApply == null) {
                    this.controller.dismissTypeahead();
                    return;
                }
            }
            targetAfterApply.setTagged(true);
            targetAfterApplyingConverter = targetAfterApply;
        } else if ((targetAfterApplyingConverter instanceof TagPoint) && this.controller.faceBoxConverter != null) {
            targetAfterApplyingConverter = this.controller.faceBoxConverter.convertTagPoint((TagPoint) this.controller.currentTarget);
        }
        Tag tagToBeApplied = new Tag(targetAfterApplyingConverter, selectedSuggestion.getName(), selectedSuggestion.getId(), true, selectedSuggestion.getType());
        if (targetAfterApplyingConverter instanceof FaceBox) {
            tagToBeApplied.setTaggingSource(((FaceBox) targetAfterApplyingConverter).getTaggingSource());
            ((FaceBox) targetAfterApplyingConverter).setTagged(true);
        }
        this.controller.tagCreated = true;
        this.controller.listener.onTagAdded(tagToBeApplied, gestureSimulator);
        // Move on to the next face box if there is one, otherwise dismiss.
        FaceBox nextFaceBox = null;
        // The next box is looked up before the current one is removed, because nextFaceBox finds
        // it by index; with boxes A, B, C and B current, C is next and A, C remain.
        if (this.controller.currentTarget instanceof FaceBox) {
            nextFaceBox = this.controller.nextFaceBox((FaceBox) this.controller.currentTarget);
            this.controller.faceBoxes.remove(this.controller.currentTarget);
            this.controller.host.getPhotoView().clearHighlight();
        }
        if (nextFaceBox != null) {
            // Not animated and with highlighting requested, so moveToTarget resets the typed input
            // and highlights the next face.
            this.controller.moveToTarget(nextFaceBox, false, true);
        } else {
            this.controller.dismissTypeahead();
        }
    }

    @Override
    public final void onDismissed() {
        this.controller.dismissTypeahead();
    }

    @Override
    public final void onCancelled() {
        // Only the listener is told; the typeahead is not hidden here.
        this.controller.listener.onTaggingCancelled();
    }
}
