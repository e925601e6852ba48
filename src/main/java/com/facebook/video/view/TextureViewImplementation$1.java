/*
 * Releases a MediaPlayer on whatever thread runs this task. Only after release returns does it
 * post the finished callback to the UI thread through the owner's thread utility, so the callback
 * never runs before the player is freed.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;

/**
 * Frees a player on the executor, then tells the finish callback on the UI thread.
 */
class TextureViewImplementation$1 implements Runnable {
    final TextureViewImplementation owner;
    private final MediaPlayer player;
    private final VideoCore$Implementation$FinishedCallback callback;

    TextureViewImplementation$1(
            TextureViewImplementation owner,
            MediaPlayer player,
            VideoCore$Implementation$FinishedCallback callback) {
        this.owner = owner;
        this.player = player;
        this.callback = callback;
    }

    @Override
    public void run() {
        player.release();
        owner.threadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFinished();
            }
        });
    }
}
