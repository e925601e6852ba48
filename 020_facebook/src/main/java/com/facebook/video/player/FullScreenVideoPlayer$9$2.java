/*
 * Positive-button handler for the playback error dialog. It reports the failed media player to the
 * optional completion listener, so acknowledging the error is reported like the end of the video.
 */
package com.facebook.video.player;

import android.content.DialogInterface;

class FullScreenVideoPlayer$9$2 implements DialogInterface.OnClickListener {
    final FullScreenVideoPlayer$9 parent;

    FullScreenVideoPlayer$9$2(FullScreenVideoPlayer$9 fullScreenVideoPlayer$9) {
        this.parent = fullScreenVideoPlayer$9;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.parent.player.onCompletionListener != null) {
            this.parent.player.onCompletionListener.onCompletion(this.parent.mediaPlayer);
        }
    }
}
