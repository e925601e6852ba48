/*
 * Reports a playback error. It shows an error dialog in which both the positive button and
 * cancelling forward the media player to the completion listener, then dismisses the full-screen
 * player.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

import com.facebook.R;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.video.analytics.VideoAnalytics;

class FullScreenVideoPlayer$9 implements Runnable {
    final MediaPlayer mediaPlayer;
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$9(FullScreenVideoPlayer fullScreenVideoPlayer, MediaPlayer mediaPlayer) {
        this.player = fullScreenVideoPlayer;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        ErrorDialogBuilder.forContext(this.player.getContext()).setTitle(R.string.video_play_error_title).setMessage(R.string.video_play_error).setPositiveButtonListener(new FullScreenVideoPlayer$9$2(this)).setOnCancelListener(new FullScreenVideoPlayer$9$1(this)).show();
        // Dismissal happens right after show is called, without waiting for the user to answer.
        this.player.dismiss(VideoAnalytics.EventTriggerType.BY_PLAYER);
    }
}
