/*
 * Gathers one nullable text value and builds a MessageModel holding it; setText returns the
 * builder so calls can chain.
 */
package com.facebook.search.protocol.livefeed;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel$Builder {
  @Nullable
  public String text;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel$Builder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  /**
   * The model copies text at build time, so a later setText on this builder leaves models already
   * built unchanged.
   */
  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel build() {
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel(this);
  }
}
