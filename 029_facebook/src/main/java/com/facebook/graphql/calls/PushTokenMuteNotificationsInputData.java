package com.facebook.graphql.calls;

/**
 * validateFields checks token and duration besides client_mutation_id and actor_id.
 */
public class PushTokenMuteNotificationsInputData extends GraphQlCallInput {
  /**
   * Routes the inherited actor id hook to the "actor_id" key this class validates.
   */
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private PushTokenMuteNotificationsInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private PushTokenMuteNotificationsInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("token");
    checkField("duration");
  }
}
