/*
 * Read-only view of an actor on an attachment's story: a display name and a profile picture,
 * either of which may be null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment$Actors extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getProfilePicture();
}
