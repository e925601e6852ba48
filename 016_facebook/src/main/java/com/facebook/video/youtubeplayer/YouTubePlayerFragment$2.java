package com.facebook.video.youtubeplayer;

import com.facebook.video.youtubeplayer.layout.YouTubePlayerInterceptTouchLayout$OnInterceptTouchListener;

/**
 * Each intercepted touch overwrites currentPosition, and this is the only place it is set.
 */
class YouTubePlayerFragment$2
    implements YouTubePlayerInterceptTouchLayout$OnInterceptTouchListener
{

    final YouTubePlayerFragment fragment;

    YouTubePlayerFragment$2(YouTubePlayerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onInterceptTouch()
    {
        // Remember the position at the time of the touch, before any seek happens.
        if (fragment.player != null)
        {
            fragment.currentPosition = fragment.player.b();
        }
    }
}
