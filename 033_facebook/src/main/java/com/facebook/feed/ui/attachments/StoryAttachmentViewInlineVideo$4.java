/*
 * Animator listener that makes the owning attachment's video player invisible at animation start
 * and visible again at animation end, hiding it for the whole animation.
 */
package com.facebook.feed.ui.attachments;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class StoryAttachmentViewInlineVideo$4 extends AnimatorListenerAdapter {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$4(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    public void onAnimationStart(Animator animator) {
        this.videoAttachment.videoPlayer.setVisibility(View.INVISIBLE);
    }

    /**
     * Because onAnimationEnd is also delivered after a cancel, the player is made visible again
     * even when the animation is cut short.
     */
    public void onAnimationEnd(Animator animator) {
        this.videoAttachment.videoPlayer.setVisibility(View.VISIBLE);
    }
}
