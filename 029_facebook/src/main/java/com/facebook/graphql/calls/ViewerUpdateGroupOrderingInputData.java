package com.facebook.graphql.calls;

/**
 * Only client_mutation_id and actor_id are checked; validateFields names no other key.
 */
public class ViewerUpdateGroupOrderingInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private ViewerUpdateGroupOrderingInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private ViewerUpdateGroupOrderingInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
  }
}
