/*
 * Carries only the actor and client mutation ids for updating a viewer's group ordering; both
 * arrive through the overridden put hooks, and validateFields checks just those two keys.
 */
package com.facebook.graphql.calls;

public class ViewerUpdateGroupOrderingInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ViewerUpdateGroupOrderingInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private ViewerUpdateGroupOrderingInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
  }
}
