/*
 * Logs player load state and the end of the video. Loading and loaded open and close a buffering
 * period through the same fragment flag that the playback listener uses. This keeps a load and a
 * buffering callback from opening two periods at once.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.debug.log.BLog;
import com.google.android.youtube.player.YouTubePlayer;

class YouTubePlayerFragment$4 implements YouTubePlayer.PlayerStateChangeListener {
  final YouTubePlayerFragment fragment;
  
  YouTubePlayerFragment$4(YouTubePlayerFragment fragment) {
    this.fragment = fragment;
  }

  public final void a() {
    BLog.debug("YOUTUBE", "onLoading Event");
    // A load that arrives while a buffering period is already open does not log a second start.
    if(!fragment.buffering) {
      fragment.loggingPolicy.a(fragment.clock.now());
      fragment.buffering = true;
    }
  }

  public final void b() {
    BLog.debug("YOUTUBE", "onLoaded Event");
    if(fragment.buffering) {
      fragment.loggingPolicy.b(fragment.clock.now());
      fragment.buffering = false;
    }
  }

  public final void c() {
    BLog.debug("YOUTUBE", "onVideoStarted Event");
  }

  public final void d() {
    BLog.debug("YOUTUBE", "onVideoEnded Event");
    fragment.loggingPolicy.a(fragment.player.c());
    // The ended flag is set before finishing, so pause callbacks that follow skip their pause
    // logging.
    fragment.ended = true;
    fragment.o().finish();
  }

  public final void a(YouTubePlayer.ErrorReason errorReason) {
    BLog.debug("YOUTUBE", "onError Event, error: %s", errorReason.toString());
  }
}
