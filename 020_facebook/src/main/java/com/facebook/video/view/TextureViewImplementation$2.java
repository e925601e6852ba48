/*
 * Info listener installed on the player once it is prepared. It logs every info code, and only
 * while playback is active does it turn two specific codes into buffering start and buffering end
 * on the owner. It returns false in every case.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.debug.log.BLog;

class TextureViewImplementation$2 implements MediaPlayer.OnInfoListener {
    final TextureViewImplementation owner;

    TextureViewImplementation$2(TextureViewImplementation owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        BLog.debug("VIDEOVIEW", "Info %d (%d)", Integer.valueOf(what), Integer.valueOf(extra));
        if (owner.playingCallback == null)
            return false;

        switch (what) {
            case 701:
                TextureViewImplementation.access$500(owner, true);
                break;
            case 702:
                // Setting -1 makes getCurrentPosition read the live player position again once
                // buffering ends.
                owner.seekPosition = -1;
                TextureViewImplementation.access$500(owner, false);
                break;
            default:
        }
        return false;
    }
}
