/*
 * Jackson-bound holder for one image URI. Unknown JSON properties are ignored, and a missing "uri"
 * key leaves getUri returning null.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The image of a cover photo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel$ImageModel {
  @JsonProperty("uri")
  String uri;

  @Nullable
  public String getUri() {
    return uri;
  }
}
