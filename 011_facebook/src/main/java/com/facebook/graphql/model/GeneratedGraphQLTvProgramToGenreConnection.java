/*
 * Base model for the list of genre pages linked to a TV program, parcelled as a single list. The
 * no-argument constructor leaves the list null, and CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLTvProgramToGenreConnection implements Parcelable {

  public static final Parcelable.Creator<GraphQLTvProgramToGenreConnection> CREATOR =
      new Parcelable.Creator<GraphQLTvProgramToGenreConnection>() {
        @Override
        public GraphQLTvProgramToGenreConnection createFromParcel(Parcel source) {
          return new GraphQLTvProgramToGenreConnection(source);
        }

        @Override
        public GraphQLTvProgramToGenreConnection[] newArray(int size) {
          return new GraphQLTvProgramToGenreConnection[size];
        }
  };
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLPage> nodes;


  public GeneratedGraphQLTvProgramToGenreConnection() {
    this.nodes = null;
  }

  protected GeneratedGraphQLTvProgramToGenreConnection(final Parcel parcel) {
    // Uses GraphQLPage's class loader so the page elements written by writeList can be recreated
    // before ImmutableListHelper converts the list.
    nodes = ImmutableListHelper.
        <GraphQLPage>toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    // The list is the only field written, so reading must consume exactly one list.
    parcel.writeList(nodes);
  }


}
