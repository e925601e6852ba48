/*
 * Collects input for muting notifications on a push token: the actor and client mutation ids are
 * set through the overridden put hooks, and validateFields checks those two keys plus token and
 * duration, in that order.
 */
package com.facebook.graphql.calls;

public class PushTokenMuteNotificationsInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private PushTokenMuteNotificationsInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private PushTokenMuteNotificationsInputData setActorId(String value) {
    put("actor_id", value);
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
