package com.facebook.graphql.calls;

/**
 * validateFields checks environment besides client_mutation_id and actor_id.
 */
public class ViewerUpdateGroupsAppPushEnvironmentInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private ViewerUpdateGroupsAppPushEnvironmentInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  /**
   * Writes under "actor_id", the key validateFields checks second.
   */
  private ViewerUpdateGroupsAppPushEnvironmentInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("environment");
  }
}
