/*
 * Hides the controller's overlay view (GONE, so it takes no layout space) when the animation this
 * listener is attached to ends, then passes the event on to the base listener.
 */
package com.facebook.composer.ui.underwood;

import android.view.View;

import com.facebook.ui.animations.BaseAnimatorListener;
import com.nineoldandroids.animation.Animator;

class UnderwoodController$7 extends BaseAnimatorListener {
    final UnderwoodController controller;

    UnderwoodController$7(UnderwoodController underwoodController) {
        this.controller = underwoodController;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.controller.overlayView.setVisibility(View.GONE);
        super.onAnimationEnd(animator);
    }
}
