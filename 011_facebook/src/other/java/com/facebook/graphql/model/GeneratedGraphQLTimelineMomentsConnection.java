/*
 * Holds the list of moments edges, bound from the edges JSON key. The list is the only field, so
 * its Parcel form is one list written by writeToParcel and read back by the Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Graphql Representation of GraphQLTimelineMomentsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineMomentsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineMomentsConnection> CREATOR = new GeneratedGraphQLTimelineMomentsConnection$1();

  @JsonProperty("edges")
  public final ImmutableList<GraphQLTimelineMomentsEdge> edges;

  public GeneratedGraphQLTimelineMomentsConnection() {
    edges = null;
  }

  protected GeneratedGraphQLTimelineMomentsConnection(Parcel source) {
    // The GraphQLTimelineMomentsEdge class loader lets Parcel recreate each edge, and each edge
    // then reads its call to action and its node.
    this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineMomentsEdge.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.edges);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
