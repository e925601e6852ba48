/*
 * Zero-rating dialog listener for an inline video attachment. Confirming calls the attachment's
 * onPlayConfirmed, while cancelling does nothing and leaves the attachment's state untouched.
 */
package com.facebook.feed.ui.attachments;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class StoryAttachmentViewInlineVideo$1 implements ZeroDialogController.Listener {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$1(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    public void onConfirm(Parcelable parcelable) {
        this.videoAttachment.onPlayConfirmed();
    }

    public void onCancel(Parcelable parcelable) {
    }
}
