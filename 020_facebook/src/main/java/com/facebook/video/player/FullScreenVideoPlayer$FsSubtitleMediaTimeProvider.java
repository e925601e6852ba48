/*
 * Supplies the player's current media time to the subtitle controller, reaching the player through
 * a weak reference.
 */
package com.facebook.video.player;

import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;

import java.lang.ref.WeakReference;

class FullScreenVideoPlayer$FsSubtitleMediaTimeProvider implements SubtitleMediaTimeProvider {
    private final WeakReference<FullScreenVideoPlayer> playerRef;

    public FullScreenVideoPlayer$FsSubtitleMediaTimeProvider(FullScreenVideoPlayer player) {
        this.playerRef = new WeakReference<>(player);
    }

    @Override
    public int getMediaTimeMs() {
        FullScreenVideoPlayer player = this.playerRef.get();
        // Returns 0 ms once the player has been garbage collected.
        return player != null ? player.getCurrentMediaTime() : 0;
    }
}
