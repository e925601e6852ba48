/*
 * Immutable connection holding a count and a list of edit actions. Jackson fills it from count and
 * nodes, the builder can create it, or it can be restored from a Parcel. The count is written
 * first as an int and the list second through writeList. The Parcel constructor reads them in that
 * order and wraps the ArrayList from readArrayList into an ImmutableList.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEditHistoryConnection implements Parcelable {
  public static final Creator<GraphQLEditHistoryConnection> CREATOR = new GeneratedGraphQLEditHistoryConnection$1();

  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLEditAction> nodes;

  public GeneratedGraphQLEditHistoryConnection() {
    count = 0;
    nodes = null;
  }

  protected GeneratedGraphQLEditHistoryConnection(Parcel parcel) {
    count = parcel.readInt();
    // Uses the GraphQLEditAction loader so each parceled action can be recreated; count travels
    // separately, so nothing here ties it to the list's size.
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEditAction.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
  }

  /**
   * Takes the nodes list by reference from the builder's public field.
   */
  protected GeneratedGraphQLEditHistoryConnection(GeneratedGraphQLEditHistoryConnection$Builder builder) {
    this.count = builder.count;
    this.nodes = builder.nodes;
  }
}
