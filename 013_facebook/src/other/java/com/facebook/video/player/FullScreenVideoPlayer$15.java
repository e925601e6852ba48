/*
 * Animates the placeholder's left, top, width and height from its current layout parameters to the
 * bounds computed for the drawable, over 250 ms with ease-in-out timing. It attaches the player's
 * placeholder listener, a listener tied to animationFuture and an optional extra listener.
 */
package com.facebook.video.player;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

class FullScreenVideoPlayer$15 implements Runnable {
    final FullScreenVideoPlayer player;
    final Drawable placeholder;

    FullScreenVideoPlayer$15(FullScreenVideoPlayer player, Drawable drawable) {
        this.player = player;
        this.placeholder = drawable;
    }

    @Override
    public void run() {
        final Rect endRect = FullScreenVideoPlayer.access$600(this.player, this.placeholder);
        // Each value runs from the current layout value to the end bound; the interpolator is
        // symmetric, so a width going from 100 to 300 is at 200 after 125 ms.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("left", new int[]{this.player.placeholderLayoutParams.leftMargin, endRect.left}), PropertyValuesHolder.ofInt("top", new int[]{this.player.placeholderLayoutParams.topMargin, endRect.top}), PropertyValuesHolder.ofInt("width", new int[]{this.player.placeholderLayoutParams.width, endRect.width()}), PropertyValuesHolder.ofInt("height", new int[]{this.player.placeholderLayoutParams.height, endRect.height()})});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(this.player.placeholderAnimationListener);
        animator.addListener(this.player.futureListenerFactory.createListener(this.player.animationFuture));
        if (this.player.extraAnimatorListener.isPresent()) {
            animator.addListener((Animator.AnimatorListener) this.player.extraAnimatorListener.get());
        }
        animator.setDuration(250);
        animator.start();
        // Because pendingEnterAnimation is cleared once the animation starts, a later download
        // outcome takes the animateIn path instead of preparing this animation again.
        this.player.pendingEnterAnimation = null;
    }
}
