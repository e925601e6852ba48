package com.facebook.graphql.calls;

/**
 * Input for reporting a story to an admin. validateFields checks group_id, story_id and source
 * besides the two shared ids.
 */
public class GroupReportStoryToAdminInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private GroupReportStoryToAdminInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  /**
   * Writes under "actor_id", the same key validateFields checks.
   */
  private GroupReportStoryToAdminInputData setActorId(String str) {
    put("actor_id", str);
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
