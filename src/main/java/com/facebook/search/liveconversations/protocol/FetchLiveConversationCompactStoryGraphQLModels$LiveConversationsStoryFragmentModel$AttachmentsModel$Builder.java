package com.facebook.search.liveconversations.protocol;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$Builder {
  @Nullable
  public String title;
  @Nullable
  public String subtitle;
  @Nullable
  public String url;
  @Nullable
  public ImmutableList<GraphQLStoryAttachmentStyle> styleList;
  @Nullable
  public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel source;
}
