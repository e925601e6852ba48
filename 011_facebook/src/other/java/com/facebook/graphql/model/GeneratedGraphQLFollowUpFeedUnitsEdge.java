/*
 * Immutable, parcelable edge holding a feed unit and the list of action types it supports, with
 * its creator supplied by a separate class. Parcelling writes the node and then the list, and
 * reading follows that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFollowUpFeedUnitsEdge implements Parcelable {
  public static final Parcelable.Creator<GraphQLFollowUpFeedUnitsEdge> CREATOR = new GeneratedGraphQLFollowUpFeedUnitsEdge$1();

  @JsonProperty("node")
  public final GraphQLFeedUnit node;

  @JsonProperty("supported_action_types")
  public final ImmutableList<GraphQLFollowUpFeedUnitActionType> supportedActionTypes;

  public GeneratedGraphQLFollowUpFeedUnitsEdge() {
    this.node = null;
    this.supportedActionTypes = null;
  }

  protected GeneratedGraphQLFollowUpFeedUnitsEdge(Parcel parcel) {
    this.node = (GraphQLFeedUnit) parcel.readParcelable(GraphQLFeedUnit.class.getClassLoader());
    // Enum values are not Parcelable, so writeList stores them as serializable values, and the
    // enum class's loader is given so they can be read back.
    this.supportedActionTypes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFollowUpFeedUnitActionType.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(node, flags);
    dest.writeList(supportedActionTypes);
  }
}
