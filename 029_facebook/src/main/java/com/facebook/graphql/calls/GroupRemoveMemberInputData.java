package com.facebook.graphql.calls;

/**
 * Input for removing a group member. validateFields checks group_id, user_id and source besides
 * the shared client_mutation_id and actor_id.
 */
public class GroupRemoveMemberInputData extends GraphQlCallInput {
  /**
   * The public override delegates to the private setter, which returns this so calls can be
   * chained.
   */
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private GroupRemoveMemberInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private GroupRemoveMemberInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("group_id");
    checkField("user_id");
    checkField("source");
  }
}
