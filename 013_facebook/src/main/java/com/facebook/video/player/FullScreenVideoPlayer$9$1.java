/*
 * When the playback error dialog is cancelled, this tells the player's completion listener, if one
 * is set, that playback ended, passing the media player that failed.
 */
package com.facebook.video.player;

import android.content.DialogInterface;

class FullScreenVideoPlayer$9$1 implements DialogInterface.OnCancelListener {
    final FullScreenVideoPlayer$9 errorRunnable;

    FullScreenVideoPlayer$9$1(FullScreenVideoPlayer$9 errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.errorRunnable.player.onCompletionListener != null) {
            this.errorRunnable.player.onCompletionListener.onCompletion(this.errorRunnable.mediaPlayer);
        }
    }
}
