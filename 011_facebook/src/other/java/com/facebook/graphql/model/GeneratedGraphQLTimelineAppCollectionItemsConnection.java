/*
 * Page of app collection items with a total count, the item list and a GraphQLPageInfo, bound from
 * the count, nodes and page_info JSON keys. writeToParcel and the Parcel constructor move count,
 * then nodes, then pageInfo, and the two must stay in that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Graphql Representation of GraphQLTimelineAppCollectionItemsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineAppCollectionItemsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineAppCollectionItemsConnection> CREATOR = new GeneratedGraphQLTimelineAppCollectionItemsConnection$1();

  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTimelineAppCollectionItem> nodes;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  public GeneratedGraphQLTimelineAppCollectionItemsConnection() {
    // An int field cannot be null, so zero stands for an unset count here.
    count = 0;
    nodes = null;
    pageInfo = null;
  }

  protected GeneratedGraphQLTimelineAppCollectionItemsConnection(Parcel source) {
    // The int count is read first because writeToParcel writes it first. Reading the list earlier
    // would misread the parcel's bytes and corrupt every later field.
    this.count = source.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineAppCollectionItem.class.getClassLoader()));
    this.pageInfo = source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(this.nodes);
    dest.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
