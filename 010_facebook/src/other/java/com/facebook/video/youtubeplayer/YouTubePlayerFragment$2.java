/*
 * Records the player's position whenever the surrounding layout intercepts a touch.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.video.youtubeplayer.layout.YouTubePlayerInterceptTouchLayout;

class YouTubePlayerFragment$2 implements YouTubePlayerInterceptTouchLayout.OnInterceptTouchListener {
  final YouTubePlayerFragment fragment;
  
  YouTubePlayerFragment$2(YouTubePlayerFragment fragment) {
    this.fragment = fragment;
  }

  public final void onInterceptTouch() {
    // The player field stays null until the initialization listener has run, so a touch before
    // then records nothing.
    if (fragment.player != null) {
      fragment.lastPosition = fragment.player.b();
    }
  }
}
