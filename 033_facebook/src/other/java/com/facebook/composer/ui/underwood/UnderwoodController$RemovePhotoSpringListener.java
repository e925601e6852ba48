/*
 * Animates the shrink of a photo being removed. Each spring step rescales the photo module at
 * removingPhotoIndex and relayouts the container, and at rest the removal is either committed or
 * abandoned.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class UnderwoodController$RemovePhotoSpringListener extends SimpleSpringListener {
    final UnderwoodController controller;

    UnderwoodController$RemovePhotoSpringListener(UnderwoodController underwoodController) {
        this.controller = underwoodController;
    }

    public void onSpringUpdate(Spring spring) {
        this.controller.photoModules.get(this.controller.removingPhotoIndex).setScale((float) spring.getCurrentValue());
        this.controller.attachmentsContainer.requestLayout();
    }

    public void onSpringAtRest(Spring spring) {
        if (this.controller.removeAttachmentOnRest) {
            this.controller.attachmentsCallback.removeAttachment(this.controller.attachments.get(this.controller.removingPhotoIndex));
            this.controller.removalLogger.logPhotoRemoved();
        }
        // -1 marks that no removal is under way; it is reset whether or not the attachment was
        // actually removed.
        this.controller.removingPhotoIndex = -1;
    }
}
