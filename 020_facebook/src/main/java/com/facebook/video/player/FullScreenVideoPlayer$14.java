/*
 * On each animation frame, copies the animated width, height, left and top into the video
 * container's layout params and requests a relayout.
 */
package com.facebook.video.player;

import com.nineoldandroids.animation.ValueAnimator;

class FullScreenVideoPlayer$14 implements ValueAnimator.AnimatorUpdateListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$14(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // These keys must match the PropertyValuesHolder names in FullScreenVideoPlayer$15; the
        // casts hold because those holders are built with ofInt.
        this.player.videoLayoutParams.width = (Integer) valueAnimator.getAnimatedValue("width");
        this.player.videoLayoutParams.height = (Integer) valueAnimator.getAnimatedValue("height");
        this.player.videoLayoutParams.leftMargin = (Integer) valueAnimator.getAnimatedValue("left");
        this.player.videoLayoutParams.topMargin = (Integer) valueAnimator.getAnimatedValue("top");
        // The bottom margin is derived from the rest. For example, a player height of 1920 with
        // top 400 and height 600 gives 1920 - 1000 = 920.
        this.player.videoLayoutParams.bottomMargin = this.player.getHeight() - (this.player.videoLayoutParams.topMargin + this.player.videoLayoutParams.height);
        this.player.videoContainer.requestLayout();
    }
}
