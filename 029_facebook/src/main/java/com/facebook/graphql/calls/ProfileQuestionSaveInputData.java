/*
 * Builds input for saving an answer to a profile question. Public setters take the question id,
 * the session, the chosen option id and a nested Privacy object, while the put hooks supply the
 * actor and client mutation ids. setPrivacy runs the nested object's validateFields before storing
 * it, so base_state is checked when the object is attached; this object's own validateFields
 * checks all six top-level keys.
 */
package com.facebook.graphql.calls;

public class ProfileQuestionSaveInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ProfileQuestionSaveInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private ProfileQuestionSaveInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  public final ProfileQuestionSaveInputData setProfileQuestionId(String value) {
    put("profile_question_id", value);
    return this;
  }

  public final ProfileQuestionSaveInputData setSession(String value) {
    put("session", value);
    return this;
  }

  public final ProfileQuestionSaveInputData setPrivacy(ProfileQuestionSaveInputData$Privacy profileQuestionSaveInputData$Privacy) {
    // Validation runs at attach time, before put, so a Privacy is checked before it becomes part
    // of this input; a null argument throws NullPointerException here, and nothing is stored.
    profileQuestionSaveInputData$Privacy.validateFields();
    put("privacy", profileQuestionSaveInputData$Privacy);
    return this;
  }

  public final ProfileQuestionSaveInputData setProfileQuestionOptionId(String value) {
    put("profile_question_option_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("profile_question_id");
    checkField("session");
    checkField("privacy");
    checkField("profile_question_option_id");
  }
}
