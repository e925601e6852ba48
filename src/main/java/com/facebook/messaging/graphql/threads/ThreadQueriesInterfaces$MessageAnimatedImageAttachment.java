/*
 * Read-only shape of an animated image attachment, repeating the same getters as the image
 * attachment and blob attachment shapes: file data, dimensions, four preview sizes for each of
 * static, animated and animated-static images, a streaming thumbnail, app attribution, video
 * fields, rotation and image type. Unlike the nested shapes, it extends Parcelable only, not
 * GraphQLVisitableModel. Object getters may return null, while int getters always return a value.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ThreadQueriesInterfaces$MessageAnimatedImageAttachment extends Parcelable {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  @Nullable
  String getAttachmentFbid();

  @Nullable
  String getFilename();

  /**
   * Returns a primitive int, so absence cannot be marked with null here.
   */
  int getFilesize();

  @Nullable
  String getMimetype();

  int getPlayableDurationInMs();

  /**
   * Dimensions use the blob attachment's shape, while the animated variant below uses its own.
   */
  @Nullable
  ThreadQueriesInterfaces$MessageInfo$BlobAttachments$OriginalDimensions getOriginalDimensions();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getImageFullScreen();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getImageSmallPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getImageMediumPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getImageLargePreview();

  @Nullable
  ThreadQueriesInterfaces$MessageAnimatedImageAttachment$AnimatedImageOriginalDimensions getAnimatedImageOriginalDimensions();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedImageFullScreen();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedImageSmallPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedImageMediumPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedImageLargePreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedStaticImageFullScreen();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedStaticImageSmallPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedStaticImageMediumPreview();

  @Nullable
  ThreadQueriesInterfaces$ImageInfo getAnimatedStaticImageLargePreview();

  /**
   * The thumbnail uses the video attachment's shape.
   */
  @Nullable
  ThreadQueriesInterfaces$MessageVideoAttachment$StreamingImageThumbnail getStreamingImageThumbnail();

  @Nullable
  AppAttributionQueriesInterfaces$AppAttributionInfo getAttributionApp();

  /**
   * May return null as well as an empty list.
   */
  @Nullable
  ImmutableList<? extends AppAttributionQueriesInterfaces$AttachmentAttribution$AttributionAppScopedIds> getAttributionAppScopedIds();

  @Nullable
  String getAttributionMetadata();

  @Nullable
  GraphQLMessageVideoType getVideoType();

  int getVideoFilesize();

  @Nullable
  String getVideoUrl();

  int getRotation();

  @Nullable
  GraphQLMessageImageType getImageType();

  /**
   * An int type code kept apart from getGraphQLObjectType, which returns the enum type.
   */
  int getGraphQLType();
}
