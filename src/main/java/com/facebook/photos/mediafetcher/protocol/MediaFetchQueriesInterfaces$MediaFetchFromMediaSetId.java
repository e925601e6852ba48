/*
 * Read-only view of a media-set-id fetch result whose only content is a nullable media page. Both
 * accessors are declared with the same type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId$Media getMediaInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromMediaSetId$Media getMedia();
}
