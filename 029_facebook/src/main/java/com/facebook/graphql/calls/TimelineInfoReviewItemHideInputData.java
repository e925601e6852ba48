package com.facebook.graphql.calls;

/**
 * validateFields checks three keys: the shared ids plus timeline_info_review_item_id, which
 * setTimelineInfoReviewItemId writes.
 */
public class TimelineInfoReviewItemHideInputData extends GraphQlCallInput {
  @Override
  public final GraphQlCallInput putActorId(String str) {
    return setActorId(str);
  }

  @Override
  public final GraphQlCallInput putClientMutationId(String str) {
    return setClientMutationId(str);
  }

  private TimelineInfoReviewItemHideInputData setClientMutationId(String str) {
    put("client_mutation_id", str);
    return this;
  }

  private TimelineInfoReviewItemHideInputData setActorId(String str) {
    put("actor_id", str);
    return this;
  }

  public final TimelineInfoReviewItemHideInputData setTimelineInfoReviewItemId(String str) {
    put("timeline_info_review_item_id", str);
    return this;
  }

  @Override
  public final void validateFields() {
    checkField("client_mutation_id");
    checkField("actor_id");
    checkField("timeline_info_review_item_id");
  }
}
