/*
 * Holds the list of timeline app sections for navigation, bound from the nodes JSON key. It has no
 * paging info, so the Parcel form is just the list, written by writeToParcel and read back by the
 * Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * Graphql Representation of GraphQLTimelineNavAppSectionsConnection
 *
 */
public abstract class GeneratedGraphQLTimelineNavAppSectionsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLTimelineNavAppSectionsConnection> CREATOR = new GeneratedGraphQLTimelineNavAppSectionsConnection$1();

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTimelineAppSection> nodes;

  public GeneratedGraphQLTimelineNavAppSectionsConnection() {
    nodes = null;
  }

  protected GeneratedGraphQLTimelineNavAppSectionsConnection(Parcel source) {
    // The GraphQLTimelineAppSection class loader lets Parcel recreate each section element. A list
    // written as null reads back from readArrayList as null.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLTimelineAppSection.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.nodes);
  }

  @Override
  public int describeContents() {
      return 0;
  }
}
