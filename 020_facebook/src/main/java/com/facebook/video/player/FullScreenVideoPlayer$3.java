/*
 * When the video completes, the player handles it first, then the optional external completion
 * listener is informed. Last, if exitOnCompletion is set, the full-screen player is dismissed and
 * the dismissal is attributed to the player.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

import com.facebook.video.analytics.VideoAnalytics;

class FullScreenVideoPlayer$3 implements MediaPlayer.OnCompletionListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$3(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.onVideoCompleted(mediaPlayer);
        if (this.player.onCompletionListener != null) {
            this.player.onCompletionListener.onCompletion(mediaPlayer);
        }
        if (this.player.exitOnCompletion) {
            this.player.dismiss(VideoAnalytics.EventTriggerType.BY_PLAYER);
        }
    }
}
