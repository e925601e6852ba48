package com.facebook.timeline.protocol;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the timeline_info_review_item_hide mutation: the id of the item it hid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TimelineInfoReviewMutationModels$TimelineInfoReviewItemHideMutationModel {
  @JsonProperty("hidden_timeline_info_review_item_id")
  String hiddenTimelineInfoReviewItemId;

  @Nullable
  public String getHiddenTimelineInfoReviewItemId() {
    return hiddenTimelineInfoReviewItemId;
  }
}
