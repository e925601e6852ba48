/*
 * Runs when a transition animation ends. It restores the player's solid background color and full
 * video opacity, finishes the transition, refreshes the controls and notifies observers. It then
 * carries out any removal from the window that was put off while the animation ran.
 */
package com.facebook.video.player;

import android.graphics.drawable.ColorDrawable;

import com.facebook.widget.CustomViewUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class FullScreenVideoPlayer$16 extends AnimatorListenerAdapter {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$16(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        CustomViewUtils.setBackground(this.player, new ColorDrawable(this.player.backgroundColor));
        ViewHelper.setAlpha(this.player.videoContainer, 1.0f);
        this.player.finishTransition();
        this.player.updateControlsVisibility();
        this.player.notifyTransitionComplete();
        // A removal requested during the animation is carried out now.
        if (this.player.pendingRemoval) {
            // Removes the view only if it is attached and then clears the flag; pendingRemoval is
            // reset in either case.
            if (this.player.addedToWindow) {
                this.player.windowManager.removeViewImmediate(this.player);
                this.player.addedToWindow = false;
            }
            this.player.pendingRemoval = false;
        }
    }
}
