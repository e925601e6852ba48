package com.facebook.video.player;

import com.facebook.video.engine.VideoPlayerParams;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * What a rich video player's plugins are bound with: the video's own params and data the caller
 * adds by key (the story, subtitle request, ...).
 */
public class RichVideoPlayerParams {
  public final VideoPlayerParams videoPlayerParams;
  @Nullable public final ImmutableMap<String, Object> additionalData;

  public RichVideoPlayerParams(
      VideoPlayerParams videoPlayerParams,
      @Nullable ImmutableMap<String, Object> additionalData) {
    this.videoPlayerParams = videoPlayerParams;
    this.additionalData = additionalData;
  }
}
