/*
 * Holds a count and a list of edge objects, and moves them across an Android Parcel; Jackson maps
 * the "count" and "edges" JSON keys onto the same final fields. writeToParcel puts the int first
 * and the list second, and the Parcel constructor reads them back in that exact order, so the two
 * must change together.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGraphSearchConnectedFriendsConnection implements Parcelable {
  /**
   * The no-arg form leaves count at 0 and edges null until the JSON mapper sets them.
   */
  public GeneratedGraphQLGraphSearchConnectedFriendsConnection() {
    this.count = 0;
    this.edges = null;
  }

  protected GeneratedGraphQLGraphSearchConnectedFriendsConnection(Parcel in) {
    this.count = in.readInt();
    // readArrayList uses the edge class loader to rebuild each Parcelable element, and a list
    // written as null reads back as null before the ImmutableList conversion.
    this.edges = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLGraphSearchConnectedFriendsEdge.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor that needs special handling.
    return 0;
  }

  /**
   * Creates the concrete subclass through its Parcel constructor, so the read order above is what
   * that subclass sees.
   */
  public static final Creator<GraphQLGraphSearchConnectedFriendsConnection> CREATOR = new Creator<GraphQLGraphSearchConnectedFriendsConnection>() {
    @Override
    public GraphQLGraphSearchConnectedFriendsConnection createFromParcel(Parcel source) {
      return new GraphQLGraphSearchConnectedFriendsConnection(source);
    }

    @Override
    public GraphQLGraphSearchConnectedFriendsConnection[] newArray(int size) {
      return new GraphQLGraphSearchConnectedFriendsConnection[size];
    }
  };

  @JsonProperty("count")
  public final int count;

  @JsonProperty("edges")
  public final ImmutableList<GraphQLGraphSearchConnectedFriendsEdge> edges;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    // writeList stores a length and then each element by value, and it writes a null list as -1.
    dest.writeList(this.edges);
  }
}
