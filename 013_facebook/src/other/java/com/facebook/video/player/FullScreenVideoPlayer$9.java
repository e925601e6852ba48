/*
 * Shows an error dialog for a failed video, with its title and message taken from string
 * resources; both its button and cancelling it report completion. The player is then dismissed.
 */
package com.facebook.video.player;

import android.media.MediaPlayer;

import com.facebook.R;
import com.facebook.ui.errordialog.ErrorDialogBuilder;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;

class FullScreenVideoPlayer$9 implements Runnable {
    final FullScreenVideoPlayer player;
    final MediaPlayer mediaPlayer;

    FullScreenVideoPlayer$9(FullScreenVideoPlayer player, MediaPlayer mediaPlayer) {
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        ErrorDialogBuilder.forContext(this.player.getContext()).setTitle(R.string.video_play_error_title).setMessage(R.string.video_play_error).setPositiveButtonListener(new FullScreenVideoPlayer$9$2(this)).setOnCancelListener(new FullScreenVideoPlayer$9$1(this)).show();
        // Dismissal does not wait for the dialog; the completion listener runs later, when the
        // user clicks the button or cancels.
        this.player.dismiss(VideoAnalytics$EventTriggerType.BY_PLAYER);
    }
}
