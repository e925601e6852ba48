/*
 * Jackson-bound top level of the profile picture uri answer, mapping the profile_picture key to
 * the nested picture model and ignoring any other keys.
 */
package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of TimelineProfilePictureUriQuery: the profile picture at the asked size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel {
  @JsonProperty("profile_picture")
  FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel$ProfilePictureModel profilePicture;

  /**
   * Null if profile_picture was absent, so check before calling getUri.
   */
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel$ProfilePictureModel getProfilePicture() {
    return profilePicture;
  }
}
