/*
 * Read-only view of one story subattachment, exposing its media as metadata. Both accessors return
 * the media metadata type, and either may return null.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaMetadata getMediaAsInterface();

  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaMetadata getMedia();
}
