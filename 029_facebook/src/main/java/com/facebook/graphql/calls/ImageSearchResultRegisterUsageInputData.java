/*
 * Collects input that records the use of an image search result. The put hooks store the actor and
 * client mutation ids, and validateFields then checks six keys: the two ids, context_id,
 * result_identifier, search_service and source.
 */
package com.facebook.graphql.calls;

public class ImageSearchResultRegisterUsageInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private ImageSearchResultRegisterUsageInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private ImageSearchResultRegisterUsageInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("context_id");
    checkField("result_identifier");
    checkField("search_service");
    checkField("source");
  }
}
