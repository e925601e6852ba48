/*
 * Shows the player without an enter animation. When a drawable is given, the video container is
 * placed at the placeholder's bounds; when it is null, the container is hidden. The whole player
 * then fades in from transparent.
 */
package com.facebook.video.player;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.widget.CustomViewUtils;
import com.nineoldandroids.view.ViewHelper;

class FullScreenVideoPlayer$13 implements Runnable {
    final Drawable drawable;
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$13(FullScreenVideoPlayer fullScreenVideoPlayer, Drawable drawable) {
        this.player = fullScreenVideoPlayer;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (this.drawable != null) {
            this.player.videoContainer.setVisibility(View.VISIBLE);
            CustomViewUtils.applyBounds(this.player.videoLayoutParams, this.player.getPlaceholderBounds(this.drawable));
        } else {
            this.player.videoContainer.setVisibility(View.INVISIBLE);
        }
        // Alpha goes to zero before the player is made visible, so it does not appear at full
        // opacity ahead of fadeIn.
        ViewHelper.setAlpha(this.player, 0.0f);
        this.player.setPlayerVisible(true);
        this.player.fadeIn();
    }
}
