package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchNotificationCountsGraphQLModels {
  public static Class<FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel> getQueryModelClass() {
    return FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel.class;
  }
}
