package com.facebook.graphql.calls;

/**
 * validateFields checks the same four keys as the push variant: client_mutation_id, actor_id,
 * group_id and setting.
 */
public class GroupUpdateSubscriptionLevelInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private GroupUpdateSubscriptionLevelInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private GroupUpdateSubscriptionLevelInputData setActorId(String str) {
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
