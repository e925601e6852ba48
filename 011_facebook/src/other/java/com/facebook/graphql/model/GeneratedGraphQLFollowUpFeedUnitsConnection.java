/*
 * Immutable, parcelable list of follow-up feed unit edges bound to the edges JSON key. The list is
 * the only field, so parcelling is one writeList, read back with one readArrayList and converted
 * to an immutable list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFollowUpFeedUnitsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLFollowUpFeedUnitsConnection> CREATOR = new Parcelable.Creator<GraphQLFollowUpFeedUnitsConnection>() {
    public GraphQLFollowUpFeedUnitsConnection createFromParcel(Parcel source) {
      return new GraphQLFollowUpFeedUnitsConnection(source);
    }

    public GraphQLFollowUpFeedUnitsConnection[] newArray(int size) {
      return new GraphQLFollowUpFeedUnitsConnection[size];
    }
  };

  @JsonProperty("edges")
  public final ImmutableList<GraphQLFollowUpFeedUnitsEdge> edges;

  public GeneratedGraphQLFollowUpFeedUnitsConnection() {
    this.edges = null;
  }

  protected GeneratedGraphQLFollowUpFeedUnitsConnection(Parcel parcel) {
    // readArrayList rebuilds a mutable ArrayList, using the edge class's loader to unparcel each
    // element, and the helper turns it into the ImmutableList that the final field holds.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFollowUpFeedUnitsEdge.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(edges);
  }
}
