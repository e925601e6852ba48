/*
 * Records the player's fullscreen state on the fragment, then calls updateLayoutParams, which
 * reads that flag, so the assignment must come first.
 */
package com.facebook.video.youtubeplayer;

import com.google.android.youtube.player.YouTubePlayer$OnFullscreenListener;

class YouTubePlayerFragment$5
    implements YouTubePlayer$OnFullscreenListener
{

    final YouTubePlayerFragment fragment;

    YouTubePlayerFragment$5(YouTubePlayerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(boolean isFullscreen)
    {
        fragment.fullscreen = isFullscreen;
        fragment.updateLayoutParams();
    }
}
