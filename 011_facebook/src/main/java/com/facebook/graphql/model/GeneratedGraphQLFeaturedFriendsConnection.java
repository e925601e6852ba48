/*
 * Holds one immutable list of user nodes, exposed to Jackson as the "nodes" property and carried
 * through Android parcels. Values come from a builder, from a Parcel, or from the no-arg
 * constructor, which leaves nodes null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFeaturedFriendsConnection implements Parcelable {

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  public GeneratedGraphQLFeaturedFriendsConnection() {
    nodes = null;
  }

  protected GeneratedGraphQLFeaturedFriendsConnection(
      GeneratedGraphQLFeaturedFriendsConnection$Builder builder) {
    nodes = builder.nodes;
  }

  protected GeneratedGraphQLFeaturedFriendsConnection(Parcel parcel) {
    // Passing GraphQLUser's class loader lets the parcel resolve each user element while
    // unmarshalling.
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole parcel layout is this single list, matching the one read in the Parcel
    // constructor.
    dest.writeList(nodes);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLFeaturedFriendsConnection> CREATOR
      = new GeneratedGraphQLFeaturedFriendsConnection$1();
}
