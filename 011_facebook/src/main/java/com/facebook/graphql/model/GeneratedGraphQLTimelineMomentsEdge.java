/*
 * Edge in a moments connection, pairing a GraphQLMomentUnit node with its call-to-action text,
 * bound from the node and call_to_action JSON keys. It crosses an Android Parcel as two nested
 * Parcelables, written and read in the same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Graphql Representation of GraphQLTimelineMomentsEdge
 *
 */
public abstract class GeneratedGraphQLTimelineMomentsEdge implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineMomentsEdge> CREATOR = new GeneratedGraphQLTimelineMomentsEdge$1();

  @JsonProperty("call_to_action")
  public final GraphQLTextWithEntities callToAction;
  @JsonProperty("node")
  public final GraphQLMomentUnit node;

  public GeneratedGraphQLTimelineMomentsEdge() {
    callToAction = null;
    node = null;
  }

  protected GeneratedGraphQLTimelineMomentsEdge(Parcel source) {
    // Reads callToAction before node because writeToParcel writes them in that order, and each
    // read uses the class loader of its own type.
    this.callToAction = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.node = source.readParcelable(GraphQLMomentUnit.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.callToAction, flags);
    dest.writeParcelable(this.node, flags);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
