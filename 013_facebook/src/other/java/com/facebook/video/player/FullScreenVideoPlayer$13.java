/*
 * Readies the views and starts the enter animation. With a drawable, the placeholder view is shown
 * and laid out to the drawable's computed bounds; otherwise it is hidden. The player is then made
 * fully transparent before runEnterAnimation is called.
 */
package com.facebook.video.player;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.widget.CustomViewUtils;
import com.nineoldandroids.view.ViewHelper;

class FullScreenVideoPlayer$13 implements Runnable {
    final FullScreenVideoPlayer player;
    final Drawable placeholder;

    FullScreenVideoPlayer$13(FullScreenVideoPlayer player, Drawable drawable) {
        this.player = player;
        this.placeholder = drawable;
    }

    @Override
    public void run() {
        Rect endRect;
        if (this.placeholder != null) {
            this.player.placeholderView.setVisibility(0);
            endRect = FullScreenVideoPlayer.access$600(this.player, this.placeholder);
            CustomViewUtils.applyBounds(this.player.placeholderLayoutParams, endRect);
        } else {
            // 4 is View.INVISIBLE, so the view is hidden but still takes up layout space.
            this.player.placeholderView.setVisibility(4);
        }
        ViewHelper.setAlpha(this.player, 0.0f);
        FullScreenVideoPlayer.access$500(this.player, true);
        this.player.runEnterAnimation();
    }
}
