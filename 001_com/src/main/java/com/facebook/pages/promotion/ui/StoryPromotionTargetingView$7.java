/*
 * Maps an interest typeahead node to its display name. updateInterestText passes it to joinNames
 * when the interests list is not empty, and the names are joined with commas. apply only delegates
 * to getInterestName, so both give the same result. Names that come back null are skipped by the
 * joiner.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class StoryPromotionTargetingView$7
  implements Function<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel, String>
{
  final StoryPromotionTargetingView targetingView;

  StoryPromotionTargetingView$7(StoryPromotionTargetingView targetingView)
  {
    this.targetingView = targetingView;
  }

  @Override
  public String apply(@Nullable FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel model)
  {
    // Guava's Function entry point, used by Iterables.transform in joinNames.
    return getInterestName(model);
  }
  
  @Nullable
  public String getInterestName(@Nullable FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel model)
  {
    return model.getName();
  }
}
