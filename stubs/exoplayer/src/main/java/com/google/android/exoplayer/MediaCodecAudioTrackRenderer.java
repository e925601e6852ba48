/*
 * Stand-in for ExoPlayer r1's MediaCodecAudioTrackRenderer (com.google.android.exoplayer), which
 * Maven Central does not serve. Written from this project's callers. No audio is decoded or
 * played; the renderer keeps its source and the volume the player sends it.
 */
package com.google.android.exoplayer;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {

  /** Message type of sendMessage: the message is the volume, a Float from 0 to 1. */
  public static final int MSG_SET_VOLUME = 1;

  private final SampleSource source;
  private float volume = 1.0f;

  public MediaCodecAudioTrackRenderer(SampleSource source) {
    this.source = source;
  }

  @Override
  public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    if (messageType == MSG_SET_VOLUME) {
      volume = (Float) message;
    }
  }
}
