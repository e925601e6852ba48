/*
 * Forwards the percent from each buffering update to the owning TextureViewImplementation through
 * access$700; the listener keeps no state of its own.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

/**
 * Passes the player's buffered percentage on to the implementation.
 */
class TextureViewImplementation$4 implements MediaPlayer.OnBufferingUpdateListener {
    final TextureViewImplementation owner;

    TextureViewImplementation$4(TextureViewImplementation owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        TextureViewImplementation.access$700(owner, percent);
    }
}
