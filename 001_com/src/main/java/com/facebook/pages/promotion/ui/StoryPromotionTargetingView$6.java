/*
 * Maps a location typeahead node to its display name. updateLocationText passes it to joinNames,
 * which applies it to each entry of the view's locations list and joins the results. apply only
 * delegates to getLocationName. The name comes straight from the model, and names that come back
 * null are dropped by the joiner.
 */
package com.facebook.pages.promotion.ui;

import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class StoryPromotionTargetingView$6
  implements Function<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel, String>
{
  final StoryPromotionTargetingView targetingView;

  StoryPromotionTargetingView$6(StoryPromotionTargetingView targetingView)
  {
    this.targetingView = targetingView;
  }

  @Override
  public String apply(@Nullable FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel model)
  {
    // Guava's Function entry point, used by Iterables.transform in joinNames.
    return getLocationName(model);
  }
  
  @Nullable
  public String getLocationName(@Nullable FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel model)
  {
    return model.getName();
  }
}
