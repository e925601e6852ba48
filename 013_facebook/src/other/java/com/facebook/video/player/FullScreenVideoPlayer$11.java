/*
 * Reacts to the placeholder image download according to the player's placeholderAction: it may
 * start or prepare the enter animation, or size the placeholder to the image's bounds. Both
 * success and failure reset the action to NOP afterwards, so later outcomes do nothing until the
 * action is set again.
 */
package com.facebook.video.player;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.UrlImage;

class FullScreenVideoPlayer$11 extends UrlImage.OnImageDownloadListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$11(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onImageDownloaded(Drawable drawable) {
        Rect actualBounds;
        switch (this.player.placeholderAction) {
            case ENTER_ANIMATE:
                // A late image is ignored once animationFuture is done.
                if (!this.player.animationFuture.isDone()) {
                    this.player.onPlaceholderLoaded();
                    // With an enter animation pending, that animation is prepared and given the
                    // drawable; otherwise animateIn starts from the drawable directly.
                    if (this.player.animationEnabled && this.player.pendingEnterAnimation != null) {
                        this.player.prepareEnterAnimation();
                        FullScreenVideoPlayer.access$400(this.player, drawable);
                        break;
                    }
                    this.player.animateIn(drawable);
                    break;
                }
                break;
            case POSITION:
                this.player.onPlaceholderLoaded();
                actualBounds = FullScreenVideoPlayer.access$600(this.player, drawable);
                CustomViewUtils.applyBounds(this.player.placeholderLayoutParams, actualBounds);
                break;
            case NOP:
                break;
            default:
                throw new AssertionError("Unknown action");
        }
        this.player.placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
    }

    public void onImageDownloadFailed() {
        switch (this.player.placeholderAction) {
            case ENTER_ANIMATE:
                // On failure, the pending animation is dropped and animateIn is called with null,
                // meaning no placeholder image.
                if (!this.player.animationFuture.isDone()) {
                    this.player.pendingEnterAnimation = null;
                    this.player.animateIn(null);
                    break;
                }
                break;
            case POSITION:
            case NOP:
                break;
            default:
                throw new AssertionError("Unknown action");
        }
        this.player.placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
    }
}
