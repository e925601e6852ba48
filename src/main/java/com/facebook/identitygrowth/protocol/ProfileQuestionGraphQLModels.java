package com.facebook.identitygrowth.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class ProfileQuestionGraphQLModels {
  public static Class<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel> getQueryModelType() {
    return ProfileQuestionGraphQLModels$ProfileQuestionQueryModel.class;
  }
}
