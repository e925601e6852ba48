/*
 * When the placeholder animation ends, this restores the player's solid background colour and full
 * placeholder opacity, restores the views, refreshes the controls and reports that the player is
 * shown.
 */
package com.facebook.video.player;

import android.graphics.drawable.ColorDrawable;

import com.facebook.widget.CustomViewUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class FullScreenVideoPlayer$16 extends AnimatorListenerAdapter {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$16(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CustomViewUtils.setBackground(this.player, new ColorDrawable(this.player.backgroundColor));
        ViewHelper.setAlpha(this.player.placeholderView, 1.0f);
        this.player.restoreViews();
        this.player.updateControls();
        this.player.notifyShown();
        // A dismiss requested during the animation is only carried out here: the view is removed
        // from the window manager if it was added, and the pending flag is cleared in either case.
        if (this.player.dismissPending) {
            if (this.player.addedToWindow) {
                this.player.windowManager.removeViewImmediate(this.player);
                this.player.addedToWindow = false;
            }
            this.player.dismissPending = false;
        }
    }
}
