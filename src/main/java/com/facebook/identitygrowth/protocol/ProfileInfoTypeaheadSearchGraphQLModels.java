package com.facebook.identitygrowth.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class ProfileInfoTypeaheadSearchGraphQLModels {
  public static Class<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> getQueryModelType() {
    return ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class;
  }
}
