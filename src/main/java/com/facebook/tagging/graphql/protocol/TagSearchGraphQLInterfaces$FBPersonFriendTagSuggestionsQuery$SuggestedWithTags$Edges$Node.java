/*
 * Read-only view of one suggested friend, exposing a name and a picture, both possibly null.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  /**
   * Null when the response holds no picture for this friend.
   */
  @Nullable
  TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node$ProfilePicture getProfilePictureInterface();

  @Nullable
  String getName();
}
