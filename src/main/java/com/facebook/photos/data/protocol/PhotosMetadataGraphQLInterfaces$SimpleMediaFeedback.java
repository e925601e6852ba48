/*
 * Feedback on a media node: three viewer booleans for liking and commenting, nullable likers,
 * comments and top-level-comments counts, and nullable post, target and feedback ids, matching the
 * MediaFeedback selection.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback extends Parcelable, GraphQLVisitableModel {
  boolean canViewerLike();

  boolean doesViewerLike();

  boolean canViewerComment();

  @Nullable
  PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Likers getLikers();

  @Nullable
  PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$Comments getComments();

  @Nullable
  PhotosMetadataGraphQLInterfaces$SimpleMediaFeedback$TopLevelComments getTopLevelComments();

  @Nullable
  String getPostId();

  @Nullable
  String getTargetId();

  @Nullable
  String getId();
}
