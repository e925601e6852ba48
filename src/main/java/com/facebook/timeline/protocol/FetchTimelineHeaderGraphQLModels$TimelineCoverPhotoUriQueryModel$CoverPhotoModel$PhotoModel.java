/*
 * Middle level of the cover photo URI answer, bound by Jackson. Unknown JSON keys are skipped, and
 * when "image" is absent getImage returns null, so callers must check before reading the URI.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The photo of a cover photo: its image at the asked size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel {
  @JsonProperty("image")
  FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel$ImageModel image;

  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel$ImageModel getImage() {
    return image;
  }
}
