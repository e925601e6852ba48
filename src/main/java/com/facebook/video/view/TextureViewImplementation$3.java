package com.facebook.video.view;

import android.media.MediaPlayer;

/**
 * Ends playback when the player reaches the end of the video.
 */
class TextureViewImplementation$3 implements MediaPlayer.OnCompletionListener {
    final TextureViewImplementation owner;

    TextureViewImplementation$3(TextureViewImplementation owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.onPlaybackComplete();
    }
}
