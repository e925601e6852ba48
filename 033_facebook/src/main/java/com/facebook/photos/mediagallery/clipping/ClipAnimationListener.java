/*
 * Gives empty implementations of every animator and update-listener callback, so a subclass
 * overrides only what it needs. ClippingAnimationController registers one instance as both
 * listener kinds.
 */
package com.facebook.photos.mediagallery.clipping;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

public abstract class ClipAnimationListener
        implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * Called on each animation frame.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animated) {
        //override me!
    }

    @Override
    public void onAnimationStart(Animator animation) {
        //override me!
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //override me!
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        //override me!
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        //override me!
    }
}
