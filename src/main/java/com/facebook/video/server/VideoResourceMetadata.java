package com.facebook.video.server;

import android.net.Uri;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * What the video server needs to fetch a video ahead of playback: the uri of its stream and the
 * id of the video it belongs to. Equal when both are.
 */
public class VideoResourceMetadata {
  public final Uri uri;
  @Nullable public final String videoId;

  public VideoResourceMetadata(Uri uri, @Nullable String videoId) {
    this.uri = uri;
    this.videoId = videoId;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof VideoResourceMetadata)) {
      return false;
    }
    VideoResourceMetadata metadata = (VideoResourceMetadata) other;
    return uri.equals(metadata.uri) && Objects.equal(videoId, metadata.videoId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(uri, videoId);
  }

  @Override
  public String toString() {
    return "VideoResourceMetadata[" + videoId + " " + uri + "]";
  }
}
