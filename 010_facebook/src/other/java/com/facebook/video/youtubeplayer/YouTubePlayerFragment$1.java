/*
 * Handles successful player initialization: it stores the player, configures it, attaches the
 * fragment's listeners and finally passes the video id.
 */
package com.facebook.video.youtubeplayer;

import com.google.android.youtube.player.YouTubePlayer;

class YouTubePlayerFragment$1 implements YouTubePlayer.OnInitializedListener {
  final YouTubePlayerFragment fragment;
  
  YouTubePlayerFragment$1(YouTubePlayerFragment fragment) {
    this.fragment = fragment;
  }

  public final void a(YouTubePlayer youtubeplayer) {
    fragment.player = youtubeplayer;
    fragment.player.a(5);
    fragment.player.d();
    fragment.player.a(8);
    // The listeners are registered before the video id is passed in, so they are already attached
    // when that last call runs.
    fragment.player.a(fragment.fullscreenListener);
    fragment.player.a(fragment.playbackListener);
    fragment.player.a(fragment.playerStateListener);
    fragment.player.a(fragment.videoId);
  }
}
