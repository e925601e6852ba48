package com.facebook.groups.fb4a.addtogroups.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FB4AAddToGroupsModels {
  public static Class<FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel> getFetchUserGroupsForProfileAddToGroupsModelType() {
    return FB4AAddToGroupsModels$FetchUserGroupsForProfileAddToGroupsModel.class;
  }
}
