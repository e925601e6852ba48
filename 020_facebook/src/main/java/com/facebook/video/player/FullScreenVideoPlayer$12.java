/*
 * Hides the buffering indicator when the enter animation starts. When the animation ends, it
 * settles the future through the superclass and then notifies the player.
 */
package com.facebook.video.player;

import com.nineoldandroids.animation.Animator;

class FullScreenVideoPlayer$12 extends FullScreenVideoPlayer$FutureAnimationListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$12(FullScreenVideoPlayer fullScreenVideoPlayer) {
        super();
        this.player = fullScreenVideoPlayer;
    }

    public void onAnimationStart(Animator animator) {
        this.player.hideBufferingIndicator();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Calling super first marks the future done before onEnterAnimationEnd runs.
        super.onAnimationEnd(animator);
        this.player.onEnterAnimationEnd(animator);
    }
}
