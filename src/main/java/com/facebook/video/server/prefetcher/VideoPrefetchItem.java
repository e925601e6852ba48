package com.facebook.video.server.prefetcher;

import com.facebook.video.server.VideoResourceMetadata;

/**
 * A video to prefetch, with the location whose list it came from.
 */
public class VideoPrefetchItem {
  private final VideoResourceMetadata resource;
  private final VideoPrefetchLocation location;

  public VideoPrefetchItem(VideoResourceMetadata resource, VideoPrefetchLocation location) {
    this.resource = resource;
    this.location = location;
  }

  public VideoResourceMetadata getResource() {
    return resource;
  }

  public VideoPrefetchLocation getLocation() {
    return location;
  }
}
