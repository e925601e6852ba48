/*
 * Jackson-bound holder for one profile picture uri; unknown JSON keys are skipped instead of
 * failing the read.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The profile picture of a TimelineProfilePictureUriQuery answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel$ProfilePictureModel {
  @JsonProperty("uri")
  String uri;

  /**
   * Returns null when the JSON had no uri key.
   */
  @Nullable
  public String getUri() {
    return uri;
  }
}
