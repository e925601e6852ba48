package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Graphql Representation of GraphQLTimelineAppCollectionSuggestionsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineAppCollectionSuggestionsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineAppCollectionSuggestionsConnection> CREATOR = new GeneratedGraphQLTimelineAppCollectionSuggestionsConnection$1();

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLNode> nodes;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  /**
   * Both fields are final, so this constructor gives each a null default.
   */
  public GeneratedGraphQLTimelineAppCollectionSuggestionsConnection() {
    nodes = null;
    pageInfo = null;
  }

  /**
   * Order must mirror writeToParcel: the node list first, then pageInfo. Elements are rebuilt with
   * GraphQLNode's class loader, so each node must be a type Parcel can write.
   */
  protected GeneratedGraphQLTimelineAppCollectionSuggestionsConnection(Parcel source) {
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLNode.class.getClassLoader()));
    this.pageInfo = source.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
    dest.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
