/*
 * Read-only view of a media-set-token fetch result whose only content is a nullable media page.
 * Both accessors are declared with the same page type.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken$Media getMediaInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromMediaSetToken$Media getMedia();
}
