package com.facebook.feedplugins.neko.protocol;

/**
 * The model class that the paginated digital goods query's answer is read into.
 */
public class FetchPaginatedDigitalGoodItemsGraphQLModels {
  public static Class<FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel> getQueryModelClass() {
    return FetchPaginatedDigitalGoodItemsGraphQLModels$FetchPaginatedDigitalGoodItemsQueryModel.class;
  }
}
