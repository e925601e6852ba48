/*
 * Read-only view of one page of album media. It holds the media items as metadata nodes plus page
 * info that carries an end cursor and a next-page flag.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends PhotosMetadataGraphQLInterfaces$MediaMetadata> getNodes();

  /**
   * This accessor and getPageInfo below are declared with the same type, and either may return
   * null.
   */
  @Nullable
  MediaFetchQueriesInterfaces$MediaPageInfo getPageInfoAsInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaPageInfo getPageInfo();
}
