/*
 * Gathers input for changing a group's subscription level; its key set matches the push variant,
 * and each setter returns this so a caller can chain puts before validateFields checks
 * client_mutation_id, actor_id, group_id and setting.
 */
package com.facebook.graphql.calls;

public class GroupUpdateSubscriptionLevelInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private GroupUpdateSubscriptionLevelInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private GroupUpdateSubscriptionLevelInputData setActorId(String value) {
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
