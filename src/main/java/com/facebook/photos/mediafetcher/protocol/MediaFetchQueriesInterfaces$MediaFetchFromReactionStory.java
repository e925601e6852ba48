/*
 * Read-only view of a reaction-story fetch result whose only content is its nullable attachment
 * page. Both accessors are declared with the same attachment-page type.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface MediaFetchQueriesInterfaces$MediaFetchFromReactionStory extends Parcelable, GraphQLVisitableModel {
  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments getReactionAttachmentsInterface();

  @Nullable
  MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments getReactionAttachments();
}
