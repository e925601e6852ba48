/*
 * Starts the enter animation, which moves and resizes the video container from its current layout
 * params to the placeholder's bounds over 250 ms with ease-in-out timing. The player's
 * layoutUpdateListener applies each frame. The enterAnimationListener is bound to
 * enterAnimationFuture, so the future completes when the animation ends and fails if it is
 * cancelled.
 */
package com.facebook.video.player;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

class FullScreenVideoPlayer$15 implements Runnable {
    final Drawable drawable;
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$15(FullScreenVideoPlayer fullScreenVideoPlayer, Drawable drawable) {
        this.player = fullScreenVideoPlayer;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        Rect rect = this.player.getPlaceholderBounds(this.drawable);
        // Animates the video bounds from their current layout to the placeholder's rect.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("left", new int[]{this.player.videoLayoutParams.leftMargin, rect.left}), PropertyValuesHolder.ofInt("top", new int[]{this.player.videoLayoutParams.topMargin, rect.top}), PropertyValuesHolder.ofInt("width", new int[]{this.player.videoLayoutParams.width, rect.width()}), PropertyValuesHolder.ofInt("height", new int[]{this.player.videoLayoutParams.height, rect.height()})});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this.player.layoutUpdateListener);
        // setFuture returns the same shared listener, so it is rebound to the current future
        // before each start.
        animator.addListener(this.player.enterAnimationListener.setFuture(this.player.enterAnimationFuture));
        if (this.player.extraAnimatorListener.isPresent()) {
            animator.addListener(this.player.extraAnimatorListener.get());
        }
        animator.setDuration(250L);
        animator.start();
        // The source is cleared once the animation starts, so the ENTER_ANIMATE path in
        // FullScreenVideoPlayer$11 takes the non-animated branch afterwards.
        this.player.enterAnimationSource = null;
    }
}
