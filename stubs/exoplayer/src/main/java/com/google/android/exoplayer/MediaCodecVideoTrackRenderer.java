/*
 * Stand-in for ExoPlayer r1's MediaCodecVideoTrackRenderer (com.google.android.exoplayer), which
 * Maven Central does not serve. Written from this project's callers. No video is decoded or
 * drawn; the renderer keeps its source and the surface the player sends it. The event listener
 * hears of video sizes, which only a decoder would find, so here it hears nothing.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.view.Surface;

public class MediaCodecVideoTrackRenderer extends TrackRenderer {

  /** Message type of sendMessage: the message is the Surface to draw on, or null for none. */
  public static final int MSG_SET_SURFACE = 1;

  /** Told about the rendered video, on the renderer's event handler. */
  public interface EventListener {
    void onVideoSizeChanged(int width, int height);
  }

  private final SampleSource source;
  private final int videoScalingMode;
  private final long allowedJoiningTimeMs;
  private final Handler eventHandler;
  private final EventListener eventListener;
  private final int maxDroppedFrameCountToNotify;
  private Surface surface;

  public MediaCodecVideoTrackRenderer(SampleSource source, int videoScalingMode,
      long allowedJoiningTimeMs, Handler eventHandler, EventListener eventListener,
      int maxDroppedFrameCountToNotify) {
    this.source = source;
    this.videoScalingMode = videoScalingMode;
    this.allowedJoiningTimeMs = allowedJoiningTimeMs;
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
    this.maxDroppedFrameCountToNotify = maxDroppedFrameCountToNotify;
  }

  @Override
  public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    if (messageType == MSG_SET_SURFACE) {
      surface = (Surface) message;
    }
  }
}
