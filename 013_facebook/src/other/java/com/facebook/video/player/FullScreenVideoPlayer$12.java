/*
 * Listener for the enter animation that tells the player when the animation starts and ends; the
 * superclass end handling runs before the player's onEnterAnimationEnd.
 */
package com.facebook.video.player;

import com.nineoldandroids.animation.Animator;

class FullScreenVideoPlayer$12 extends FullScreenVideoPlayer$FutureAnimationListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$12(FullScreenVideoPlayer player) {
        this.player = player;
    }

    public void onAnimationStart(Animator animator) {
        this.player.onEnterAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.player.onEnterAnimationEnd(animator);
    }
}
