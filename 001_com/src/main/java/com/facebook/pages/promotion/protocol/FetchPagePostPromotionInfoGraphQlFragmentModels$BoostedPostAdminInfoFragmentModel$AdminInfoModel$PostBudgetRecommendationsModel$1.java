/*
 * Adapts budget recommendation edges for a Guava transform: apply turns each EdgesModel into a
 * GraphQLBudgetRecommendationsEdge by calling the edge's own toGraphQLBudgetRecommendationsEdge.
 * The constructor takes a PostBudgetRecommendationsModel and keeps it in a final field.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.graphql.model.GraphQLBudgetRecommendationsEdge;
import com.google.common.base.Function;

class FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel$1
  implements Function<FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel, GraphQLBudgetRecommendationsEdge>
{
  final FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel recommendationsModel;
  
  FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel$1(FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel$AdminInfoModel$PostBudgetRecommendationsModel model)
  {
    this.recommendationsModel = model;
  }
  
  @Override
  public GraphQLBudgetRecommendationsEdge apply(FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel$EdgesModel edgesModel)
  {
    // Conversion happens one edge at a time, so a transformed view over n edges calls this n times
    // as the view is read.
    return edgesModel.toGraphQLBudgetRecommendationsEdge();
  }
}
