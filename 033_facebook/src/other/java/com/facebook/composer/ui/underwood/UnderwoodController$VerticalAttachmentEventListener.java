/*
 * Handles user events from the vertical attachment views and routes them to the controller's
 * attachment callback. Taps, face-box taps, long presses and remove clicks are ignored while the
 * removal spring is moving, so nothing is tapped, reordered or removed during another photo's
 * removal animation. Caption and rotation edits rebuild the attachment from a copy and write it
 * back at its current index.
 */
package com.facebook.composer.ui.underwood;

import android.graphics.Point;
import android.view.inputmethod.InputMethodManager;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.attachments.ComposerAttachment$Builder;
import com.facebook.photos.base.tagging.FaceBox;

class UnderwoodController$VerticalAttachmentEventListener implements VerticalAttachmentView$EventListener {
    final UnderwoodController controller;

    UnderwoodController$VerticalAttachmentEventListener(UnderwoodController underwoodController) {
        this.controller = underwoodController;
    }

    @Override
    public void onAttachmentClicked(ComposerAttachment composerAttachment) {
        if (this.controller.removePhotoSpring.isAtRest()) {
            this.controller.attachmentsCallback.onAttachmentTapped(composerAttachment, null);
        }
    }

    @Override
    public void onAttachmentLongPressed(ComposerAttachment composerAttachment, Point point) {
        ((InputMethodManager) this.controller.context.getSystemService("input_method")).hideSoftInputFromWindow(this.controller.statusEditText.getWindowToken(), 0);
        if (this.controller.removePhotoSpring.isAtRest() && this.controller.attachments.size() > 1) {
            UnderwoodController.startPhotoReorder(this.controller, this.controller.attachments.indexOf(composerAttachment), point);
        }
    }

    @Override
    public void onRemoveClicked(ComposerAttachment composerAttachment) {
        if (this.controller.removePhotoSpring.isAtRest()) {
            this.controller.scrollView.requestFocus();
            this.controller.removingPhotoIndex = this.controller.attachments.indexOf(composerAttachment);
            // Sets the photo's scale to 1 and animates it down to 0; overshoot clamping is on only
            // for the last attachment, e.g. with three attachments only removing index 2 clamps.
            this.controller.removePhotoSpring.setOvershootClampingEnabled(this.controller.removingPhotoIndex == this.controller.attachments.size() + -1).setCurrentValue(1.0d).setEndValue(0.0d);
        }
    }

    @Override
    public void onAttachmentLoaded(ComposerAttachment composerAttachment) {
        this.controller.scrollView.requestFocus();
        // The nux shows only if it was not shown or suppressed before, there are at least two
        // attachments, and the scroll view is at the top.
        if (!(this.controller.nuxShown || this.controller.nuxSuppressed || this.controller.attachments.size() <= 1 || this.controller.scrollView.getScrollY() != 0)) {
            this.controller.showLongPressNux();
        }
        this.controller.loadedAttachmentCount++;
        // All expected attachments are loaded
        if (this.controller.loadedAttachmentCount == this.controller.expectedAttachmentCount) {
            // Uses equality, so the marker stops once, on the load that brings the count up to the
            // expected count.
            this.controller.performanceMonitor.stopMarker(this.controller.attachmentsLoadMarker);
        }
    }

    @Override
    public void onCaptionChanged(ComposerAttachment composerAttachment, String caption) {
        // Rotation is copied from the old attachment so that only the caption changes.
        this.controller.attachmentsCallback.replaceAttachment(this.controller.attachments.indexOf(composerAttachment), ComposerAttachment$Builder.from(composerAttachment).setCaption(caption).setRotation(composerAttachment.getRotation()).build());
    }

    @Override
    public void onRotationChanged(ComposerAttachment composerAttachment, int rotation, boolean isAdjusting) {
        this.controller.attachmentsCallback.updateAttachment(this.controller.attachments.indexOf(composerAttachment), ComposerAttachment$Builder.from(composerAttachment).setCaption(composerAttachment.getCaption()).setRotation(rotation).build(), false);
        // While the rotation is still being adjusted only the attachment is updated; the edited
        // notification fires once adjusting ends.
        if (!isAdjusting) {
            this.controller.attachmentsCallback.onAttachmentsEdited();
        }
    }

    @Override
    public void onFaceBoxClicked(ComposerAttachment composerAttachment, FaceBox faceBox) {
        if (this.controller.removePhotoSpring.isAtRest()) {
            this.controller.attachmentsCallback.onAttachmentTapped(composerAttachment, faceBox);
        }
    }
}
