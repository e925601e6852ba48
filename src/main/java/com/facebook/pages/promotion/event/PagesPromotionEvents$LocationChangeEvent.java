/*
 * Carries the locations picked in targeting to subscribers of the promotion bus. The list is set
 * once at construction, and as an ImmutableList its contents cannot be changed by the receivers.
 */
package com.facebook.pages.promotion.event;

import com.google.common.collect.ImmutableList;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;

/**
 * The locations chosen for a promotion's audience.
 */
public class PagesPromotionEvents$LocationChangeEvent extends PagesPromotionEvent {
  public final ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations;

  /**
   * The list is stored as given; null is not rejected here.
   */
  public PagesPromotionEvents$LocationChangeEvent(ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations) {
    this.locations = locations;
  }
}
