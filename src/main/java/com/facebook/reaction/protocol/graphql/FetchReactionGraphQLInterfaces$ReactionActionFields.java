/*
 * Read-only view of a reaction action: its default message, the group, profile or story it points
 * to, and its list of styles. Every getter may return null, and extending Parcelable lets any
 * implementation be passed in a Parcel.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLReactionStoryActionStyle;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionActionFields extends Parcelable {
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getActionDefaultMessage();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionActionFields$Group getGroup();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment getStory();

  @Nullable
  ImmutableList<GraphQLReactionStoryActionStyle> getActionStyleList();
}
