package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes extends Parcelable {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaMetadata getMediaAsInterface();
}
