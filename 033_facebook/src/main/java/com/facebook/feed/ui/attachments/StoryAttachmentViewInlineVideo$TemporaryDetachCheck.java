/*
 * Deferred check of an attach or detach change for the inline video attachment. It keeps the
 * attached state it was created with, and setAttached records any later change. run calls
 * handleDetached or handleAttached only if the final state differs from the initial one, so a
 * detach followed by a re-attach before it runs does nothing.
 */
package com.facebook.feed.ui.attachments;

class StoryAttachmentViewInlineVideo$TemporaryDetachCheck implements Runnable {
    final StoryAttachmentViewInlineVideo videoAttachment;
    private final boolean wasAttached;
    private boolean isAttached;

    public StoryAttachmentViewInlineVideo$TemporaryDetachCheck(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo, boolean attached) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
        this.wasAttached = attached;
        this.isAttached = attached;
    }

    public void setAttached(boolean isAttached) {
        this.isAttached = isAttached;
    }

    @Override
    public void run() {
        // The whole check runs under the attachment's detachLock, and it clears the attachment's
        // reference to this pending check before acting.
        synchronized (this.videoAttachment.detachLock) {
            this.videoAttachment.temporaryDetachCheck = null;
            // Only react when the state actually changed since this check was posted.
            if (this.wasAttached && !this.isAttached) {
                this.videoAttachment.handleDetached();
            } else if (!this.wasAttached && this.isAttached) {
                this.videoAttachment.handleAttached();
            }
        }
    }
}
