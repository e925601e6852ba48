/*
 * Returns the Class objects of the two top-level response models, one for the interest query and
 * one for the location query; each getter hands back a fixed class literal and keeps no state.
 */
package com.facebook.pages.promotion.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchPageTargetingTypeaheadGraphQLModels {
  public static Class<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel> getInterestQueryModelType() {
    return FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel.class;
  }

  public static Class<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel> getLocationQueryModelType() {
    return FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel.class;
  }
}
