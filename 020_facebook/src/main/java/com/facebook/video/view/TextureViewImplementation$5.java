/*
 * Finished callback that onPlaybackComplete hands to stopPlayer. Once the player teardown
 * finishes, it calls onFinished on the playing callback that was captured before the owner cleared
 * its own field.
 */
package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

class TextureViewImplementation$5 implements VideoCore$Implementation$FinishedCallback {
    final TextureViewImplementation owner;
    final VideoCore$Implementation$PlayingCallback callback;

    TextureViewImplementation$5(TextureViewImplementation owner, VideoCore$Implementation$PlayingCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        callback.onFinished();
    }
}
