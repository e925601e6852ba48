/*
 * Read-only view of an album fetch result whose only content is a nullable media page. Both
 * accessors are declared with the same page type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromAlbum extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media getMediaAsInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media getMedia();
}
