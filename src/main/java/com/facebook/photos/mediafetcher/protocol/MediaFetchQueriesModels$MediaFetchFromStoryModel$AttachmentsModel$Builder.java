package com.facebook.photos.mediafetcher.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AttachmentsModel} constructor. Every field starts at its default.
 */
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Builder {
  @Nullable
  public ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> subattachments;
}
