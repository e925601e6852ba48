/*
 * Collects a nullable text value through a chainable setter and turns it into a source model.
 * build copies the current text, so one builder can make several models, and later setText calls
 * leave models already built unchanged.
 */
package com.facebook.search.protocol.livefeed;

import javax.annotation.Nullable;

public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel$Builder {
  @Nullable
  public String text;

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel$Builder setText(@Nullable String text) {
    this.text = text;
    return this;
  }

  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel build() {
    return new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel(this);
  }
}
