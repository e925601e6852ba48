/*
 * Holds a nullable legacy API post id set through a chainable setter. build passes the builder to
 * the feedback model's constructor, which copies the id, so later changes to the builder do not
 * reach models already built.
 */
package com.facebook.search.protocol.livefeed;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$Builder {
  @Nullable
  public String legacyApiPostId;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel$Builder setLegacyApiPostId(@Nullable String legacyApiPostId) {
    this.legacyApiPostId = legacyApiPostId;
    return this;
  }

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel build() {
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel(this);
  }
}
