/*
 * Builds input for hiding a timeline info review item: one public setter takes the item id, the
 * put hooks supply the actor and client mutation ids, and validateFields checks all three keys.
 * Each setter returns this, so calls can chain.
 */
package com.facebook.graphql.calls;

public class TimelineInfoReviewItemHideInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String actorId) {
    return setActorId(actorId);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String clientMutationId) {
    return setClientMutationId(clientMutationId);
  }

  private TimelineInfoReviewItemHideInputData setClientMutationId(String value) {
    put("client_mutation_id", value);
    return this;
  }

  private TimelineInfoReviewItemHideInputData setActorId(String value) {
    put("actor_id", value);
    return this;
  }

  public final TimelineInfoReviewItemHideInputData setTimelineInfoReviewItemId(String value) {
    put("timeline_info_review_item_id", value);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("timeline_info_review_item_id");
  }
}
