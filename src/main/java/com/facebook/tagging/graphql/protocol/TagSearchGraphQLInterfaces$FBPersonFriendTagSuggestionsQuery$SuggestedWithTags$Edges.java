/*
 * Read-only view of one edge in the friend suggestions, wrapping a single node.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges extends Parcelable, GraphQLVisitableModel {
  /**
   * May be null, so callers check it before reading the friend.
   */
  @Nullable
  TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges$Node getNodeInterface();
}
