package com.facebook.graphql.calls;

/**
 * validateFields checks group_id and setting besides the shared ids. This is the same key set as
 * GroupUpdateSubscriptionLevelInputData.
 */
public class GroupUpdatePushSubscriptionLevelInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private GroupUpdatePushSubscriptionLevelInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private GroupUpdatePushSubscriptionLevelInputData setActorId(String str) {
    put("actor_id", str);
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
