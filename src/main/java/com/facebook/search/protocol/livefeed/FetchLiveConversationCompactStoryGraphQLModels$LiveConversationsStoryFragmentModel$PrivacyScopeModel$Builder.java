/*
 * Gathers one nullable type value and builds a PrivacyScopeModel holding it; setType returns the
 * builder for chaining.
 */
package com.facebook.search.protocol.livefeed;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel$Builder {
  @Nullable
  public String type;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel$Builder setType(@Nullable String type) {
    this.type = type;
    return this;
  }

  /**
   * The model copies type when built, so changing the builder afterwards does not reach models
   * already built; an unset type builds a model with null type.
   */
  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel build() {
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel(this);
  }
}
