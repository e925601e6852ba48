/*
 * Hides the player's controls when it receives message code 1. It holds the player only through a
 * weak reference, so queued messages do not keep the player reachable.
 */
package com.facebook.video.player;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class FullScreenVideoPlayer$AutohideHandler extends Handler {
    private final WeakReference<FullScreenVideoPlayer> playerRef;

    public FullScreenVideoPlayer$AutohideHandler(FullScreenVideoPlayer player) {
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                FullScreenVideoPlayer player = this.playerRef.get();
                // If the player has already been garbage collected, the message is dropped.
                if (player != null) {
                    player.hideControls();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
