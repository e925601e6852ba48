/*
 * Stand-in for ExoPlayer r1's TrackRenderer (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: the base of the renderers that
 * ExoPlayer.prepare takes. Renderers decode nothing here; they keep what the player sends them.
 */
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {

  @Override
  public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
  }
}
