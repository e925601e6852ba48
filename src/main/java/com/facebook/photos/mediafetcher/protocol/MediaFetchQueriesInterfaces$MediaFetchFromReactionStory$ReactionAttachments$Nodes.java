/*
 * Read-only view of one reaction attachment, exposing the photo it carries as media metadata. Both
 * accessors return that metadata type, and either may return null.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaMetadata getPhotoInterface();

  @Nullable
  PhotosMetadataGraphQLInterfaces$MediaMetadata getPhoto();
}
