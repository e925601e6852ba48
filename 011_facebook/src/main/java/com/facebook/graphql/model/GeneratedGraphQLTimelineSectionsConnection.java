/*
 * Base model for a list of timeline sections, written to and read from a Parcel as one list
 * through the separate creator class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * List of timeline sections.
 */
public abstract class GeneratedGraphQLTimelineSectionsConnection implements Parcelable {

  public static final Parcelable.Creator<GraphQLTimelineSectionsConnection> CREATOR =
      new GeneratedGraphQLTimelineSectionsConnection$1();
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLTimelineSection> nodes;


  public GeneratedGraphQLTimelineSectionsConnection() {
    this.nodes = null;
  }

  protected GeneratedGraphQLTimelineSectionsConnection(final Parcel parcel) {
    // Loads the list with GraphQLTimelineSection's class loader so its parcelled elements can be
    // recreated, then converts it with ImmutableListHelper.
    nodes = ImmutableListHelper.
        <GraphQLTimelineSection>toImmutableList(parcel.readArrayList(GraphQLTimelineSection.class.getClassLoader()));
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    // The list is the only field written, so the Parcel constructor's single readArrayList
    // consumes exactly this data.
    parcel.writeList(nodes);
  }


}
