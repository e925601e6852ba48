/*
 * Builds input for skipping a profile question. It uses the same question id and session keys as
 * the save call but has no privacy or option. The actor and client mutation ids come from the put
 * hooks, and validateFields checks all four keys.
 */
package com.facebook.graphql.calls;

public class ProfileQuestionSkipInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ProfileQuestionSkipInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private ProfileQuestionSkipInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  public final ProfileQuestionSkipInputData setProfileQuestionId(String value) {
    put("profile_question_id", value);
    return this;
  }

  /**
   * Stored under session, the same key ProfileQuestionSaveInputData uses, so both calls can carry
   * one session value.
   */
  public final ProfileQuestionSkipInputData setSession(String value) {
    put("session", value);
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
