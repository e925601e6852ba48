package com.facebook.groups.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchGroupGraphQLModels {
  public static Class<FetchGroupGraphQLModels$GroupsQueryModel> getGroupsQueryModelType() {
    return FetchGroupGraphQLModels$GroupsQueryModel.class;
  }

  public static Class<FetchGroupGraphQLModels$GroupDetailsQueryModel> groupDetailsQueryModelClass() {
    return FetchGroupGraphQLModels$GroupDetailsQueryModel.class;
  }
}
