/*
 * Animator listener that makes the owning attachment's video player invisible when an animation
 * starts and visible again when it ends. The player therefore stays hidden for as long as the
 * animation runs.
 */
package com.facebook.feed.ui.attachments;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class StoryAttachmentViewInlineVideo$3 extends AnimatorListenerAdapter {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$3(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    /**
     * In the animator library onAnimationEnd also follows a cancel, so a cancelled animation still
     * shows the player again.
     */
    public void onAnimationEnd(Animator animator) {
        this.videoAttachment.videoPlayer.setVisibility(View.VISIBLE);
    }

    public void onAnimationStart(Animator animator) {
        this.videoAttachment.videoPlayer.setVisibility(View.INVISIBLE);
    }
}
