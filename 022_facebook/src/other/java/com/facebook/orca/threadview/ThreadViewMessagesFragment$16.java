/*
 * Listener for the hot likes animation. A selected like is sent through the composer, and hot
 * likes are then disabled, while a cancelled or an ended animation both hide the animation.
 */
package com.facebook.orca.threadview;

import com.facebook.orca.threadview.hotlikes.HotLikesAnimationManager$Listener;

class ThreadViewMessagesFragment$16 implements HotLikesAnimationManager$Listener {
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$16(ThreadViewMessagesFragment threadViewMessagesFragment) {
        this.fragment = threadViewMessagesFragment;
    }

    @Override
    public void onLikeSelected(String str, String str2) {
        // Both string arguments are passed through unchanged.
        this.fragment.composeController.sendHotLike(str, str2);
        this.fragment.composeController.setHotLikesEnabled(false);
    }

    @Override
    public void onAnimationCanceled() {
        this.fragment.hideHotLikesAnimation();
    }

    @Override
    public void onAnimationEnded() {
        this.fragment.hideHotLikesAnimation();
    }
}
