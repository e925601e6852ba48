/*
 * Turns playback callbacks into logging-policy calls while keeping fragment state in step: the
 * firstPlayback flag, the buffering flag and the queue of pending resumes. A seek made while the
 * player's a() is true logs a pause at the position saved by the touch listener. It also queues a
 * resume at the new position, and the next end of buffering logs that resume. Buffering start and
 * end bracket stall time measured with the fragment's clock.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.debug.log.BLog;
import com.google.android.youtube.player.YouTubePlayer$PlaybackEventListener;

class YouTubePlayerFragment$3
    implements YouTubePlayer$PlaybackEventListener
{

    final YouTubePlayerFragment fragment;

    YouTubePlayerFragment$3(YouTubePlayerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void b()
    {
        BLog.debug("YOUTUBE", "onPaused Event");
        fragment.loggingPolicy.logPaused(fragment.player.b(), fragment.player.c());
    }

    @Override
    public void a()
    {
        BLog.debug("YOUTUBE", "onPlaying Event");
        // firstPlayback starts true, so only the first play event is logged as playing and every
        // later one as resumed.
        if (fragment.firstPlayback)
        {
            fragment.firstPlayback = false;
            fragment.loggingPolicy.logPlaying(fragment.player.b(), fragment.player.c());
        } else
        {
            fragment.loggingPolicy.logResumed(fragment.player.b(), fragment.player.c());
        }
    }

    @Override
    public void a(int newPositionMs)
    {
        BLog.debug("YOUTUBE", "onSeekTo Event (position: %d)", Integer.valueOf(newPositionMs));
        // A seek during playback is logged as a pause at the old position; the
        // resume at the new position is logged once buffering ends.
        if (fragment.player.a())
        {
            // The position is currentPosition, which the touch listener saved before the seek, not
            // a value read from the player now.
            fragment.loggingPolicy.logPaused(fragment.currentPosition, fragment.player.c());
            fragment.unpauseEvents.add(new YouTubePlayerFragment$UnPauseEventInfo(fragment, newPositionMs, fragment.player.c()));
        }
        // This runs whether or not a pause was logged above.
        fragment.loggingPolicy.recordSeek(fragment.currentPosition, newPositionMs);
    }

    @Override
    public void c()
    {
        BLog.debug("YOUTUBE", "onStopped Event");
        fragment.loggingPolicy.logStopped(fragment.player.b(), fragment.player.c());
    }

    @Override
    public void a(boolean isBuffering)
    {
        BLog.debug("YOUTUBE", "onBuffering Event: (buffering = %s)", Boolean.valueOf(isBuffering));
        // Only a false-to-true change starts a stall, so repeated true callbacks keep the first
        // start time.
        if (isBuffering && !fragment.buffering)
        {
            fragment.loggingPolicy.startStall(fragment.clock.now());
            fragment.buffering = true;
        } else
        if (!isBuffering)
        {
            // endStall runs only if a stall was started here or by the state listener's loading
            // handler.
            if (fragment.buffering)
            {
                fragment.loggingPolicy.endStall(fragment.clock.now());
            }
            // Log the resume of the oldest pending seek, if any.
            if (!fragment.unpauseEvents.isEmpty())
            {
                // Each buffering end releases at most one queued resume, so two queued seeks need
                // two buffering ends.
                YouTubePlayerFragment$UnPauseEventInfo info = fragment.unpauseEvents.remove();
                fragment.loggingPolicy.logResumed(info.position, info.duration);
            }
            fragment.buffering = false;
        }
    }
}
