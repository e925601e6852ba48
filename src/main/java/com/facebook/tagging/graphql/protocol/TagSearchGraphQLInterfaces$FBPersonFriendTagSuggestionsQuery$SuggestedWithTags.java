/*
 * Read-only view of the suggestions list: a tracking string and the edges, either of which may be
 * null.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getTracking();

  /**
   * A null list means the response had no edges.
   */
  @Nullable
  ImmutableList<? extends TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags$Edges> getEdges();
}
