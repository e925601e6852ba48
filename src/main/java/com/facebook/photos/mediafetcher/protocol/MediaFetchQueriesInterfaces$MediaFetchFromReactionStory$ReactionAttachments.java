/*
 * Read-only view of a page of reaction attachments. It holds a nullable list of attachment nodes,
 * each carrying a photo, plus nullable page info with an end cursor and a next-page flag.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes> getNodes();

  @Nullable
  MediaFetchQueriesInterfaces$MediaPageInfo getPageInfoInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaPageInfo getPageInfo();
}
