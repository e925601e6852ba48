/*
 * Read-only view of the entity behind one typeahead search result, combining identity, display
 * data, images and the viewer's relation to it, as requested by the query's node block.
 */
package com.facebook.search.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public abstract interface FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel
{
  /**
   * The boolean getters return primitives, so an absent value cannot be signalled as null the way
   * it can for the object getters.
   */
  public abstract boolean getCanViewerLike();

  @Nullable
  public abstract GraphQLFriendshipStatus getFriendshipStatus();

  /**
   * Carries the entity's type as given by the query's __type__ name.
   */
  @Nullable
  public abstract GraphQLObjectType getGraphQLObjectType();

  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$GroupIcon getGroupIcon();

  @Nullable
  public abstract String getId();

  public abstract boolean getIsVerified();

  public abstract boolean getIsViewerCoworker();

  public abstract boolean getIsWorkUser();

  @Nullable
  public abstract String getName();

  /**
   * Tokens of the entity's name as the server returns them; the list itself may be null.
   */
  @Nullable
  public abstract ImmutableList<? extends String> getNameSearchTokens();

  @Nullable
  public abstract FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$ProfilePicture getProfilePicture();

  @Nullable
  public abstract String getUrl();

  @Nullable
  public abstract GraphQLSavedState getViewerSavedState();

  public abstract boolean getDoesViewerLike();
}
