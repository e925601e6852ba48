package com.facebook.identitygrowth.profilequestion.ui;

import com.facebook.graphql.model.GraphQLPrivacyOption;

import javax.annotation.Nullable;

/**
 * Holds the privacy option that a profile question answer is saved with.
 */
public interface ProfileQuestionPrivacySelectorView$PrivacyData {

  void setPrivacyOption(@Nullable GraphQLPrivacyOption privacyOption);

  @Nullable
  GraphQLPrivacyOption getPrivacyOption();
}
