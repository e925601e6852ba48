/*
 * Describes the privacy part of saving a profile question: a base state plus allow and deny lists
 * of strings, each stored by a setter that returns this. validateFields checks only base_state.
 */
package com.facebook.graphql.calls;

import com.facebook.graphql.enums.GraphQLPrivacyOptionType;

import java.util.List;

public class ProfileQuestionSaveInputData$Privacy extends GraphQlCallInput {
  public final ProfileQuestionSaveInputData$Privacy setBaseState(GraphQLPrivacyOptionType profileQuestionSaveInputData$Privacy$BaseState) {
    put("base_state", profileQuestionSaveInputData$Privacy$BaseState);
    return this;
  }

  public final ProfileQuestionSaveInputData$Privacy setAllow(List<String> list) {
    // The list is handed to put as the caller passed it.
    put("allow", list);
    return this;
  }

  public final ProfileQuestionSaveInputData$Privacy setDeny(List<String> list) {
    put("deny", list);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("base_state");
  }
}
