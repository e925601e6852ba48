/*
 * Once a fade-out animation ends, hides the fade-out view and sets its alpha to zero, so it stays
 * fully transparent until it is shown again.
 */
package com.facebook.video.player;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class FullScreenVideoPlayer$10 extends AnimatorListenerAdapter {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$10(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.player.fadeOutView.setVisibility(View.INVISIBLE);
        ViewHelper.setAlpha(this.player.fadeOutView, 0.0f);
    }
}
