package com.facebook.photos.mediafetcher.protocol;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MediaModel} constructor. Every field starts at its default.
 */
public final class MediaFetchQueriesModels$MediaFetchFromMediaSetTokenModel$MediaModel$Builder {
  @Nullable
  public ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataModel> nodes;
  @Nullable
  public MediaFetchQueriesModels$MediaPageInfoModel pageInfo;
}
