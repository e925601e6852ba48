/*
 * Holds input for a request to join a group: public setters take the group id and a Source, the
 * put hooks fill in the actor and client mutation ids, and validateFields checks four keys in the
 * order client_mutation_id, actor_id, group_id, source.
 */
package com.facebook.graphql.calls;

public class GroupRequestToJoinInputData extends GraphQlCallInput {
  /** Where the request to join was made. */
  public enum Source {
    API
  }

  public final GroupRequestToJoinInputData setGroupId(String value) {
    put("group_id", value);
    return this;
  }

  /**
   * Passes the Source constant itself to put rather than a string; API is the only value the enum
   * offers.
   */
  public final GroupRequestToJoinInputData setSource(Source value) {
    put("source", value);
    return this;
  }

  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private GroupRequestToJoinInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private GroupRequestToJoinInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("group_id");
    checkField("source");
  }
}
