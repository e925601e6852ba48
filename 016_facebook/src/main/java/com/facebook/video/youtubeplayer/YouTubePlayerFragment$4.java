/*
 * Maps player state changes onto the fragment's shared buffering flag and the logging policy.
 * Loading starts a stall, loaded ends one, and video end logs the ended event before calling
 * finish() on what the fragment's o() returns. Error and started events only write debug output,
 * and b() does nothing.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.debug.log.BLog;
import com.google.android.youtube.player.YouTubePlayer$ErrorReason;
import com.google.android.youtube.player.YouTubePlayer$PlayerStateChangeListener;

class YouTubePlayerFragment$4
    implements YouTubePlayer$PlayerStateChangeListener
{

    final YouTubePlayerFragment fragment;

    YouTubePlayerFragment$4(YouTubePlayerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(YouTubePlayer$ErrorReason errorReason)
    {
        BLog.debug("YOUTUBE", "onError Event, error: %s", errorReason.toString());
    }

    @Override
    public void a(String s)
    {
        BLog.debug("YOUTUBE", "onLoaded Event");
        // This is the same guard as the playback listener's buffering handler, so a stall is
        // closed at most once, whichever callback comes first.
        if (fragment.buffering)
        {
            fragment.loggingPolicy.endStall(fragment.clock.now());
            fragment.buffering = false;
        }
    }

    @Override
    public void a()
    {
        BLog.debug("YOUTUBE", "onLoading Event");
        if (!fragment.buffering)
        {
            fragment.loggingPolicy.startStall(fragment.clock.now());
            fragment.buffering = true;
        }
    }

    @Override
    public void d()
    {
        BLog.debug("YOUTUBE", "onVideoEnded Event");
        fragment.loggingPolicy.logEnded(fragment.player.c());
        // Close this Activity when we're done.
        fragment.o().finish();
    }

    @Override
    public void b()
    {
    }

    @Override
    public void c()
    {
        BLog.debug("YOUTUBE", "onVideoStarted Event");
    }
}
