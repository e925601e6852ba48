package com.facebook.maps.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchMapsConfigGraphQLModels {
  public static Class<FetchMapsConfigGraphQLModels$ViewerMapConfigModel> getViewerMapConfigModelType() {
    return FetchMapsConfigGraphQLModels$ViewerMapConfigModel.class;
  }
}
