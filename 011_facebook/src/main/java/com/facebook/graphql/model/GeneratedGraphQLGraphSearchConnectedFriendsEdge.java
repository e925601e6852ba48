/*
 * Wraps a single user node so that it can be filled from the JSON key "node" or carried across a
 * Parcel. The field is written with writeParcelable, which stores the object's class name, and
 * readParcelable uses that name with the user class loader to rebuild it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchConnectedFriendsEdge implements Parcelable {
  public GeneratedGraphQLGraphSearchConnectedFriendsEdge() {
    // Stays null unless the JSON mapper assigns it.
    this.node = null;
  }

  protected GeneratedGraphQLGraphSearchConnectedFriendsEdge(Parcel in) {
    // A null node written by writeToParcel reads back as null here.
    this.node = (GraphQLUser) in.readParcelable(GraphQLUser.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchConnectedFriendsEdge> CREATOR = new Parcelable.Creator<GraphQLGraphSearchConnectedFriendsEdge>() {
    @Override
    public GraphQLGraphSearchConnectedFriendsEdge createFromParcel(Parcel source) {
      return new GraphQLGraphSearchConnectedFriendsEdge(source);
    }

    @Override
    public GraphQLGraphSearchConnectedFriendsEdge[] newArray(int size) {
      return new GraphQLGraphSearchConnectedFriendsEdge[size];
    }
  };

  @JsonProperty("node")
  public final GraphQLUser node;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags pass straight to the nested user so it writes under the same context.
    dest.writeParcelable(this.node, flags);
  }
}
