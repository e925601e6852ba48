package com.facebook.photos.mediafetcher.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ReactionAttachmentsModel} constructor. Every field starts at its default.
 */
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Builder {
  @Nullable
  public ImmutableList<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> nodes;
  @Nullable
  public MediaFetchQueriesModels$MediaPageInfoModel pageInfo;
}
