/*
 * Builds the input for a call that removes a member from a group: the two overridden put hooks
 * forward the actor id and client mutation id to private setters that store them under fixed
 * snake_case keys and return this, and validateFields names the five keys to check.
 */
package com.facebook.graphql.calls;

public class GroupRemoveMemberInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private GroupRemoveMemberInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private GroupRemoveMemberInputData setActorId(String value) {
    put("actor_id", value);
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
