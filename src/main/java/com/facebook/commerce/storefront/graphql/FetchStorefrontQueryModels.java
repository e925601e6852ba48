package com.facebook.commerce.storefront.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchStorefrontQueryModels {
  public static Class<FetchStorefrontQueryModels$FetchStorefrontQueryModel> getModelType() {
    return FetchStorefrontQueryModels$FetchStorefrontQueryModel.class;
  }
}
