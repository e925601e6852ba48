/*
 * Holds the player initialization callbacks. On success it stores the player on the fragment and
 * applies three settings through the player's a(...) overloads. It then attaches the fragment's
 * fullscreen, playback and state listeners, passes in the video id and logs initialization. On
 * failure it only writes a debug line.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.debug.log.BLog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer$OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer$Provider;

/**
 * Configures the player once it has been initialized, attaches the
 * fragment's listeners and hands it the video id.
 */
class YouTubePlayerFragment$1 implements YouTubePlayer$OnInitializedListener {
    final YouTubePlayerFragment fragment;

    YouTubePlayerFragment$1(YouTubePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(YouTubePlayer$Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored)
    {
        // The player is stored first because the listeners attached below read fragment.player
        // whenever their events arrive.
        fragment.player = youTubePlayer;
        fragment.player.a(5);
        fragment.player.a(false);
        fragment.player.a(8);

        fragment.player.setOnFullscreenListener(fragment.fullscreenListener);
        fragment.player.setPlaybackEventListener(fragment.playbackEventListener);
        fragment.player.setPlayerStateChangeListener(fragment.playerStateListener);
        // videoId and loggingPolicy are both set by setPlayerParams, so that call must come before
        // initialization succeeds.
        fragment.player.a(fragment.videoId);

        fragment.loggingPolicy.logInitialized();
    }

    @Override
    public void a(YouTubePlayer$Provider provider, YouTubeInitializationResult result)
    {
        // Failure leaves player null, which only the touch listener guards against.
        BLog.debug("YOUTUBE", "onInitializationFailure Event, result: %s", result.toString());
    }
}
