/*
 * Collects input for updating the groups app push environment: the actor and client mutation ids
 * come through the put hooks, and validateFields checks them and then environment.
 */
package com.facebook.graphql.calls;

public class ViewerUpdateGroupsAppPushEnvironmentInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ViewerUpdateGroupsAppPushEnvironmentInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  /**
   * Returns this typed as the subclass; putActorId widens it back to GraphQlCallInput.
   */
  private ViewerUpdateGroupsAppPushEnvironmentInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("environment");
  }
}
