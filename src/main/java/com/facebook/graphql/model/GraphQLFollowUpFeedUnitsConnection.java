/*
 * A connection model that exposes two fields of its generated superclass, the available actions
 * and the edges, through nullable getters.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GraphQLFollowUpFeedUnitsConnection extends GeneratedGraphQLFollowUpFeedUnitsConnection {
  public GraphQLFollowUpFeedUnitsConnection() {
    super();
  }

  public GraphQLFollowUpFeedUnitsConnection(Parcel in) {
    super(in);
  }

  @Nullable
  public ImmutableList<GraphQLFollowUpFeedUnitActionType> getAvailableActions() {
    // Returns the inherited list itself, or null when the data had none; as an ImmutableList it
    // cannot be changed through this reference.
    return availableActions;
  }

  @Nullable
  public ImmutableList<GraphQLFollowUpFeedUnitsEdge> getEdges() {
    return edges;
  }
}
