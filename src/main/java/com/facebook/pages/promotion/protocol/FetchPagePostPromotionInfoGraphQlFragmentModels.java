package com.facebook.pages.promotion.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchPagePostPromotionInfoGraphQlFragmentModels {
  public static Class<FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel> boostedPostAdminInfoFragmentModelType() {
    return FetchPagePostPromotionInfoGraphQlFragmentModels$BoostedPostAdminInfoFragmentModel.class;
  }
}
