/*
 * Collects input for reporting a group story to an admin; the actor and client mutation ids arrive
 * through the inherited put hooks, which forward to private setters that return this so calls can
 * chain, and validateFields lists five keys to check.
 */
package com.facebook.graphql.calls;

public class GroupReportStoryToAdminInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private GroupReportStoryToAdminInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private GroupReportStoryToAdminInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("group_id");
    checkField("story_id");
    checkField("source");
  }
}
