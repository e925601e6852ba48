/*
 * When playback completes, the player handles it first, then any completion listener is told, and
 * only then, if exitOnCompletion is set, the player dismisses itself with a player trigger.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;

class FullScreenVideoPlayer$3 implements MediaPlayer.OnCompletionListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$3(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.onVideoCompleted(mediaPlayer);
        if (this.player.onCompletionListener != null) {
            this.player.onCompletionListener.onCompletion(mediaPlayer);
        }
        if (this.player.exitOnCompletion) {
            this.player.dismiss(VideoAnalytics$EventTriggerType.BY_PLAYER);
        }
    }
}
