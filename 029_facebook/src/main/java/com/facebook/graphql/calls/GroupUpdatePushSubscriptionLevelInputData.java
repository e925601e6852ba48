/*
 * Gathers input for changing a group's push subscription level: the actor and client mutation ids
 * come in through the overridden put hooks and are stored under actor_id and client_mutation_id,
 * and validateFields checks those two keys plus group_id and setting.
 */
package com.facebook.graphql.calls;

public class GroupUpdatePushSubscriptionLevelInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  /**
   * Private; callers outside the class reach it only through putClientMutationId, which returns
   * the base type.
   */
  private GroupUpdatePushSubscriptionLevelInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private GroupUpdatePushSubscriptionLevelInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("group_id");
    checkField("setting");
  }
}
