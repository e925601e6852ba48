package com.facebook.video.engine;

import android.net.Uri;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What a video player plays: its data sources (the first one is played unless the playlist index
 * says otherwise), the video's id and duration, and the tracking codes its events are logged with.
 * Made by {@link VideoPlayerParamsBuilder}.
 */
public class VideoPlayerParams {
  public final ImmutableList<VideoDataSource> videoDataSources;
  /** The uri of the first data source; null when there is none. */
  @Nullable public final Uri videoUri;
  @Nullable public final String videoId;
  public final int videoDurationMs;
  public final ArrayNode trackingCodes;
  public final boolean isSponsored;
  public final boolean isLooping;
  public final String label;
  public final int playlistIndex;
  public final boolean isLive;
  public final boolean isMuted;
  public final int rotation;

  VideoPlayerParams(VideoPlayerParamsBuilder builder) {
    this.videoDataSources = ImmutableList.copyOf(builder.getDataSources());
    this.videoUri = videoDataSources.isEmpty() ? null : videoDataSources.get(0).uri;
    this.videoId = builder.getVideoId();
    this.videoDurationMs = builder.getVideoDurationMs();
    this.trackingCodes = builder.getExtras();
    this.isSponsored = builder.isSponsored();
    this.isLooping = builder.isLooping();
    this.label = builder.getLabel();
    this.playlistIndex = builder.getPlaylistIndex();
    this.isLive = builder.isLive();
    this.isMuted = builder.isMuted();
    this.rotation = builder.getRotation();
  }

  public static VideoPlayerParamsBuilder newBuilder() {
    return new VideoPlayerParamsBuilder();
  }
}
