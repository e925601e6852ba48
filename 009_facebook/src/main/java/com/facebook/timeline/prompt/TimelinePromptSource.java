/*
 * Describes one prompt entry: its label, target URI, optional extras, optional approximate count,
 * and whether opening it invalidates recent stories. Instances come from a GraphQL prompt model,
 * through FROM_MODEL_FUNCTION and fromFields, or from a friend-request connection, through
 * fromFriendRequests. shouldShow combines the label and the count into the visibility decision.
 */
package com.facebook.timeline.prompt;

import android.os.Bundle;

import com.facebook.graphql.model.GraphQLFriendingPossibilitiesConnection;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLInterfaces$TimelinePromptFields;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel$Builder;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelinePromptModel;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import rx.functions.Func1;

/**
 * Intermediate abstraction for sources of the timeline prompt, so that the prompt
 * can display details from more than one source, such as friend requests.
 */
public class TimelinePromptSource {

  /**
   * RxJava mapping step that turns a fetched prompt model into a source by unwrapping its prompt
   * fields and passing them to fromFields.
   */
  public static final Func1<FetchTimelineSectionGraphQLModels$TimelinePromptModel, TimelinePromptSource> FROM_MODEL_FUNCTION =
      new Func1<FetchTimelineSectionGraphQLModels$TimelinePromptModel, TimelinePromptSource>() {
        @Override
        public TimelinePromptSource call(FetchTimelineSectionGraphQLModels$TimelinePromptModel node) {
          return TimelinePromptSource.fromFields(node.getTimelinePrompt());
        }
      };

  public final Optional<FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields> approximateCount;
  public final Optional<Bundle> extras;
  public final String label;
  public final String url;
  public final boolean invalidatesStories;

  private TimelinePromptSource(
      Optional<FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields> approximateCount,
      Optional<Bundle> extras,
      String label,
      String url,
      boolean invalidatesStories) {
    // The count must be an Optional, present or absent, because shouldShow calls isPresent on it;
    // extras are not checked here, but both factories pass absent.
    this.approximateCount = Preconditions.checkNotNull(approximateCount);
    this.extras = extras;
    this.label = label;
    this.url = url;
    this.invalidatesStories = invalidatesStories;
  }

  /**
   * Requires a label, and a count, when present, must be positive; for example a count of 0 hides
   * the prompt, while an absent count shows it whenever a label exists.
   */
  public final boolean shouldShow() {
    return label != null
      && (
        !approximateCount.isPresent() ||
        approximateCount.get().getCount() > 0);
  }

  /**
   * Optional.of rejects null, so the fields must carry an approximate count; prompts built this
   * way always invalidate stories when opened.
   */
  public static TimelinePromptSource fromFields(FetchTimelineSectionGraphQLInterfaces$TimelinePromptFields fields) {
    return new TimelinePromptSource(
        Optional.of(fields.getApproximateCount()),
        Optional.<Bundle> absent(),
        fields.getLabel(),
        fields.getUrl(),
        true /* invalidates stories */);
  }

  public static TimelinePromptSource fromFriendRequests(
      GraphQLFriendingPossibilitiesConnection connection,
      String label) {
    // Wraps the connection's total possibility count in a built count model, so shouldShow hides
    // the prompt when that total is 0; it points at a fixed friend-request URI and leaves stories
    // alone.
    return new TimelinePromptSource(
        Optional.<FetchTimelineSectionGraphQLInterfaces$TimelinePromptApproximateCountFields>of(
            new FetchTimelineSectionGraphQLModels$TimelinePromptApproximateCountFieldsModel$Builder()
            .setCount(connection.getTotalPossibilityCount())
            .build()),
        Optional.<Bundle> absent(),
        label,
        "fb://friends/center?fc_tab=requests",
        false/* don't invalidate the stories */);
  }
}
