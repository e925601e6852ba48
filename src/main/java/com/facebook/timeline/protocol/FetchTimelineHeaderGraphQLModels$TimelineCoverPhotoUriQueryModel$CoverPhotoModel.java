/*
 * Jackson fills photo from the "photo" key and drops any other key. photo stays null when that key
 * is missing, so the path to the image URI can end here.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The cover photo of a TimelineCoverPhotoUriQuery answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel {
  @JsonProperty("photo")
  FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel photo;

  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel$CoverPhotoModel$PhotoModel getPhoto() {
    return photo;
  }
}
