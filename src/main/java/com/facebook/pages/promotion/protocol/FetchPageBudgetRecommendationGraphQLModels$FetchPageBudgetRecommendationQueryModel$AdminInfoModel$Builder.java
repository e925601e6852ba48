package com.facebook.pages.promotion.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the AdminInfoModel constructor.
 * Every field starts at its Java default.
 */
public final class FetchPageBudgetRecommendationGraphQLModels$FetchPageBudgetRecommendationQueryModel$AdminInfoModel$Builder {
    @Nullable
    public FetchPagePostPromotionInfoGraphQlFragmentModels$PromotionPagePostInfoBudgetRecommendationFragmentModel postBudgetRecommendations;
}
