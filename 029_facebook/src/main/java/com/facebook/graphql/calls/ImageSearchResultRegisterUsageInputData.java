package com.facebook.graphql.calls;

/**
 * validateFields checks six keys: the two shared ids plus context_id, result_identifier,
 * search_service and source.
 */
public class ImageSearchResultRegisterUsageInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private ImageSearchResultRegisterUsageInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private ImageSearchResultRegisterUsageInputData setActorId(String str) {
    put("actor_id", str);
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
