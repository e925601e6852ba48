/*
 * Top of a four-level Jackson mapping: cover_photo, then photo, then image, then uri. Unknown keys
 * are ignored at each level, and any missing key leaves that level's getter null.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of TimelineCoverPhotoUriQuery: the profile's cover photo at the asked size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel {
  @JsonProperty("cover_photo")
  FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel coverPhoto;

  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel getCoverPhoto() {
    return coverPhoto;
  }
}
