/*
 * Describes one membership state of an app collection as a name and a formatted tip, bound from
 * the name and tip JSON keys. Both fields cross an Android Parcel, the string first and then the
 * nested Parcelable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Graphql Representation of GraphQLTimelineAppCollectionMembershipStateInfo
 *
 */
public abstract class GeneratedGraphQLTimelineAppCollectionMembershipStateInfo implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineAppCollectionMembershipStateInfo> CREATOR = new GeneratedGraphQLTimelineAppCollectionMembershipStateInfo$1();

  @JsonProperty("name")
  public final String name;
  @JsonProperty("tip")
  public final GraphQLTextWithEntities tip;

  public GeneratedGraphQLTimelineAppCollectionMembershipStateInfo() {
    name = null;
    tip = null;
  }

  protected GeneratedGraphQLTimelineAppCollectionMembershipStateInfo(Parcel source) {
    // Reads name before tip to match writeToParcel, and the GraphQLTextWithEntities class loader
    // lets Parcel recreate the tip object.
    this.name = source.readString();
    this.tip = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeParcelable(this.tip, flags);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
