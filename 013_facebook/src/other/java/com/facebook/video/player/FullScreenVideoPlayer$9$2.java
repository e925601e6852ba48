/*
 * Positive-button handler of the playback error dialog: it reports completion, with the failed
 * media player, to the player's completion listener if one is set, just as cancelling the dialog
 * does.
 */
package com.facebook.video.player;

import android.content.DialogInterface;

class FullScreenVideoPlayer$9$2 implements DialogInterface.OnClickListener {
    final FullScreenVideoPlayer$9 errorRunnable;

    FullScreenVideoPlayer$9$2(FullScreenVideoPlayer$9 errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.errorRunnable.player.onCompletionListener != null) {
            this.errorRunnable.player.onCompletionListener.onCompletion(this.errorRunnable.mediaPlayer);
        }
    }
}
