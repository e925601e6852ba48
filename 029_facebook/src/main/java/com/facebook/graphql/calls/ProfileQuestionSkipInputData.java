package com.facebook.graphql.calls;

/**
 * Unlike the save input, validateFields checks no privacy or option id. It checks only
 * profile_question_id and session besides the shared ids.
 */
public class ProfileQuestionSkipInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private ProfileQuestionSkipInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private ProfileQuestionSkipInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  public final ProfileQuestionSkipInputData setProfileQuestionId(String str) {
    put("profile_question_id", str);
    return this;
  }

  /**
   * Stored under "session", the same key name the save input uses.
   */
  public final ProfileQuestionSkipInputData setSession(String str) {
    put("session", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("profile_question_id");
    checkField("session");
  }
}
