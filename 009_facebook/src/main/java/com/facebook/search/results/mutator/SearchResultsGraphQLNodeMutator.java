package com.facebook.search.results.mutator;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGroupJoinState;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.google.common.collect.ImmutableMap;

/**
 * Returns copies of search result nodes with an updated friendship, like or join state.
 */
public class SearchResultsGraphQLNodeMutator {

  /**
   * Next friendship status for each current friendship status.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, GraphQLFriendshipStatus>
      friendshipStatusTransitions = ImmutableMap.of(
      GraphQLFriendshipStatus.CAN_REQUEST, GraphQLFriendshipStatus.OUTGOING_REQUEST,
      GraphQLFriendshipStatus.OUTGOING_REQUEST, GraphQLFriendshipStatus.CAN_REQUEST,
      GraphQLFriendshipStatus.INCOMING_REQUEST, GraphQLFriendshipStatus.ARE_FRIENDS);

  /**
   * @param node The GraphQLNode to modify.
   * @return A new GraphQLNode with the modified field, appropriate for the node object type.
   */
  public static GraphQLNode mutateNode(GraphQLNode node) {
    // A node without an object type keeps type id 0, which matches no case below, so it ends in
    // the IllegalArgumentException.
    int typeId = 0;
    if (node.getObjectType() != null) {
      typeId = node.getObjectType().getTypeId();
    }

    // Any type id other than the three handled throws instead of returning the node unchanged.
    switch (typeId) {
      case 1401:
        return advanceFriendshipStatus(node);

      case 801:
        return toggleViewerLike(node);

      case 480:
        return requestGroupJoin(node);

      default:
        throw new IllegalArgumentException("Unsupported node type: " + typeId);
    }
  }

  /**
   * CAN_REQUEST and OUTGOING_REQUEST map to each other, so repeated calls toggle between them.
   * INCOMING_REQUEST moves to ARE_FRIENDS, which has no entry, so a further call returns the same
   * node.
   */
  private static GraphQLNode advanceFriendshipStatus(GraphQLNode node) {
    GraphQLFriendshipStatus currentStatus = node.getFriendshipStatus();
    GraphQLFriendshipStatus newStatus = friendshipStatusTransitions.get(currentStatus);

    if (newStatus != null) {
      return GraphQLNode$Builder.fromNode(node).setFriendshipStatus(newStatus).build();
    }

    return node;
  }

  /**
   * Calling this twice gives a copy with the original like value.
   */
  private static GraphQLNode toggleViewerLike(GraphQLNode node) {
    return GraphQLNode$Builder.fromNode(node).setDoesViewerLike(!node.getDoesViewerLike()).build();
  }

  /**
   * The same instance comes back when nothing changes, and a new copy otherwise.
   */
  private static GraphQLNode requestGroupJoin(GraphQLNode node) {
    // Marks the viewer's join as requested, unless it already is.
    if (node.getViewerJoinState() != GraphQLGroupJoinState.REQUESTED) {
      return GraphQLNode$Builder.fromNode(node).setViewerJoinState(GraphQLGroupJoinState.REQUESTED).build();
    }
    return node;
  }
}
