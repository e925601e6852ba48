/*
 * Copies the player's fullscreen flag into the fragment and then has the fragment resize its
 * player view to match.
 */
package com.facebook.video.youtubeplayer;

import com.google.android.youtube.player.YouTubePlayer;

class YouTubePlayerFragment$5 implements YouTubePlayer.OnFullscreenListener {
  final YouTubePlayerFragment fragment;
  
  YouTubePlayerFragment$5(YouTubePlayerFragment fragment) {
    this.fragment = fragment;
  }

  public final void onFullscreen(boolean fullscreen) {
    fragment.fullscreen = fullscreen;
    fragment.updateLayout();
  }
}
