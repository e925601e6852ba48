/*
 * Turns playback events into logging-policy calls, with play, pause, buffering and seek each
 * handled by its own callback. It shares state with the fragment and its other listeners: the
 * buffering flag, the first-play and ended flags, the last touched position, the pause snapshot
 * and the queue of pending unpauses. A seek made while the player reports a() as true is logged as
 * a pause and queued. The next end of buffering logs it as an unpause.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.debug.log.BLog;
import com.google.android.youtube.player.YouTubePlayer;

class YouTubePlayerFragment$3 implements YouTubePlayer.PlaybackEventListener {
  final YouTubePlayerFragment fragment;
  
  YouTubePlayerFragment$3(YouTubePlayerFragment fragment) {
    this.fragment = fragment;
  }

  public final void a() {
    BLog.debug("YOUTUBE", "onPlaying Event");
    // Only the first play of the fragment is logged through b(). Every later play goes through
    // d().
    if(fragment.firstPlay) {
      fragment.firstPlay = false;
      fragment.loggingPolicy.b(fragment.player.b(), fragment.player.c());
    } else {
      fragment.loggingPolicy.d(fragment.player.b(), fragment.player.c());
    }
  }

  public final void b() {
    // These values are saved on every pause, including after the video ends, so onDestroy can
    // report where playback stopped.
    fragment.pausedPosition = fragment.player.b();
    fragment.pausedTime = fragment.player.c();
    BLog.debug("YOUTUBE", "onPaused Event");
    // Once the video has ended, pauses are no longer logged.
    if (!fragment.ended) {
      fragment.loggingPolicy.c(fragment.player.b(), fragment.player.c());
    }
  }

  public final void c() {
    BLog.debug("YOUTUBE", "onStopped Event");
  }

  public final void a(boolean isBuffering) {
    BLog.debug("YOUTUBE", "onBuffering Event: (buffering = %s)", isBuffering);
    // A repeated true is ignored while a period is open. A false logs a stop only for an open
    // period.
    if(isBuffering && !fragment.buffering) {
      fragment.loggingPolicy.a(fragment.clock.now());
      fragment.buffering = true;
    }
    else if(!isBuffering) {
      if(fragment.buffering) {
        fragment.loggingPolicy.b(fragment.clock.now());
      }
      // Each end of buffering drains at most one queued seek, oldest first. For example, two seeks
      // while playing need two false callbacks to log both.
      if(!fragment.unPauseEvents.isEmpty()) {
        YouTubePlayerFragment.UnPauseEventInfo info = fragment.unPauseEvents.remove();
        fragment.loggingPolicy.d(info.position, info.duration);
      }
      fragment.buffering = false;
    }
  }

  public final void a(int position) {
    BLog.debug("YOUTUBE", "onSeekTo Event (position: %d)", position);

    if(fragment.player.a()) {
      // The pause is logged at lastPosition, which the touch listener captured before the seek,
      // not at the seek target.
      fragment.loggingPolicy.c(fragment.lastPosition, fragment.player.c());
      fragment.unPauseEvents.add(fragment.new UnPauseEventInfo(position, fragment.player.c()));
    }

    fragment.loggingPolicy.a(fragment.lastPosition, position, fragment.player.c());
  }
}
