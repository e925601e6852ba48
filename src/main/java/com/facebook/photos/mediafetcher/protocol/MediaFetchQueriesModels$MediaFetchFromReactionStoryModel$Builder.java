package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MediaFetchFromReactionStoryModel} constructor. Every field starts at its default.
 */
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel reactionAttachments;
}
