/*
 * Page of timeline app sections with its GraphQLPageInfo, bound from the nodes and page_info JSON
 * keys. writeToParcel and the Parcel constructor move the list first and the page info second, and
 * changing either method means changing the other to match.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Graphql Representation of GraphQLTimelineAppSectionsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineAppSectionsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineAppSectionsConnection> CREATOR = new GeneratedGraphQLTimelineAppSectionsConnection$1();

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTimelineAppSection> nodes;
  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  public GeneratedGraphQLTimelineAppSectionsConnection() {
    nodes = null;
    pageInfo = null;
  }

  protected GeneratedGraphQLTimelineAppSectionsConnection(Parcel source) {
    // Each element is recreated through the GraphQLTimelineAppSection class loader, so it reaches
    // the Parcel constructor of the section model. pageInfo is read only after the whole list has
    // been read.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineAppSection.class.getClassLoader()));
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
