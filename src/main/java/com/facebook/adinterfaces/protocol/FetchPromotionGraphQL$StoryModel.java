/*
 * Reads the post node of FetchStoryPromotionInfoQuery, keeping only promotion_info. Other keys,
 * such as the type name, are ignored.
 */
package com.facebook.adinterfaces.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A post as the promotion query reads it: its promotion, if it has one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FetchPromotionGraphQL$StoryModel {
  /**
   * This is null when the JSON has no promotion_info or it is null. Callers must check for that
   * before reading the budget or spend.
   */
  @Nullable private final AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo;

  @JsonCreator
  public FetchPromotionGraphQL$StoryModel(
      @JsonProperty("promotion_info")
          @Nullable AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel promotionInfo) {
    this.promotionInfo = promotionInfo;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$StoryPromotionInfoModel getPromotionInfo() {
    return promotionInfo;
  }
}
