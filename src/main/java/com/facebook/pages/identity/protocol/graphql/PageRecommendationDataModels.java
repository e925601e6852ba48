package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class PageRecommendationDataModels {
  public static Class<PageRecommendationDataModels$PageRecommendationsDataModel> getModelClass() {
    return PageRecommendationDataModels$PageRecommendationsDataModel.class;
  }
}
