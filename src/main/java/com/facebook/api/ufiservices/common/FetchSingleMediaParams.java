package com.facebook.api.ufiservices.common;

import com.facebook.fbservice.service.DataFreshnessParam;

/**
 * What a fetch of one photo or video asks for: its id, whether the server must be asked, and
 * whether the app the media was made with comes along.
 */
public class FetchSingleMediaParams {
  /** How much of the media a fetch brings. */
  public enum FetchType {
    /** The media with its owner and feedback. */
    SIMPLE,
    /** SIMPLE and the app the media was made with. */
    SIMPLE_WITH_ATTRIBUTION
  }

  private final String mediaId;
  private final DataFreshnessParam freshness;
  private final FetchType fetchType;

  public FetchSingleMediaParams(String mediaId, DataFreshnessParam freshness, FetchType fetchType) {
    this.mediaId = mediaId;
    this.freshness = freshness;
    this.fetchType = fetchType;
  }

  public String getMediaId() {
    return mediaId;
  }

  public DataFreshnessParam getFreshness() {
    return freshness;
  }

  public FetchType getFetchType() {
    return fetchType;
  }
}
