/*
 * Acts on the result of the placeholder image download according to the player's pending
 * placeholder action: animate the entry, reposition the video bounds, or do nothing. Both
 * callbacks set the action back to NOP at the end, so any later download result for the same
 * player falls through the NOP case.
 */
package com.facebook.video.player;

import android.graphics.drawable.Drawable;

import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.UrlImage;

class FullScreenVideoPlayer$11 extends UrlImage.OnImageDownloadListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$11(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onImageDownloaded(Drawable drawable) {
        switch (this.player.placeholderAction) {
            case ENTER_ANIMATE:
                // Skipped once the enter-animation future is done, so a late download does not
                // start the entry again.
                if (!this.player.enterAnimationFuture.isDone()) {
                    this.player.onPlaceholderLoaded();
                    // Animates from the source only when animation is enabled and a source exists;
                    // otherwise the player simply appears with the placeholder drawable.
                    if (this.player.enterAnimationEnabled && this.player.enterAnimationSource != null) {
                        this.player.prepareEnterAnimation();
                        this.player.animateEnter(drawable);
                        break;
                    }
                    this.player.showWithPlaceholder(drawable);
                    break;
                }
                break;
            case POSITION:
                this.player.onPlaceholderLoaded();
                CustomViewUtils.applyBounds(this.player.videoLayoutParams, this.player.getPlaceholderBounds(drawable));
                break;
            case NOP:
                break;
            default:
                // Reached only by an enum constant that has no case here.
                throw new AssertionError("Unknown action");
        }
        this.player.placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
    }

    public void onImageDownloadFailed() {
        switch (this.player.placeholderAction) {
            case ENTER_ANIMATE:
                if (!this.player.enterAnimationFuture.isDone()) {
                    // Clearing the source stops any later animation from it; the player then
                    // appears without a placeholder drawable.
                    this.player.enterAnimationSource = null;
                    this.player.showWithPlaceholder((Drawable) null);
                    break;
                }
                break;
            // With POSITION, a failed download leaves the current video bounds as they are.
            case POSITION:
            case NOP:
                break;
            default:
                throw new AssertionError("Unknown action");
        }
        this.player.placeholderAction = FullScreenVideoPlayer$OnDownloadPlaceholderAction.NOP;
    }
}
