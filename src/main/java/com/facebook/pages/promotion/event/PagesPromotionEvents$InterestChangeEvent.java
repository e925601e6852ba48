/*
 * Carries the interests picked in targeting to subscribers of the promotion bus. The list is set
 * once at construction, and as an ImmutableList its contents cannot be changed by the receivers.
 */
package com.facebook.pages.promotion.event;

import com.google.common.collect.ImmutableList;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;

/**
 * The interests chosen for a promotion's audience.
 */
public class PagesPromotionEvents$InterestChangeEvent extends PagesPromotionEvent {
  public final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests;

  /**
   * The list is stored as given; null is not rejected here.
   */
  public PagesPromotionEvents$InterestChangeEvent(ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests) {
    this.interests = interests;
  }
}
