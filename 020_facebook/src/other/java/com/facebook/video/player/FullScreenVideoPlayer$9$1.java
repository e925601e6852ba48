/*
 * Cancel handler for the playback error dialog. Cancelling the dialog, for example with Back,
 * reports the media player to the optional completion listener, just as the positive button does.
 */
package com.facebook.video.player;

import android.content.DialogInterface;

class FullScreenVideoPlayer$9$1 implements DialogInterface.OnCancelListener {
    final FullScreenVideoPlayer$9 parent;

    FullScreenVideoPlayer$9$1(FullScreenVideoPlayer$9 fullScreenVideoPlayer$9) {
        this.parent = fullScreenVideoPlayer$9;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.parent.player.onCompletionListener != null) {
            this.parent.player.onCompletionListener.onCompletion(this.parent.mediaPlayer);
        }
    }
}
