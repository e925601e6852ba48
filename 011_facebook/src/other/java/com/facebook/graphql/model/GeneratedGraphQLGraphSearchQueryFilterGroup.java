/*
 * Wraps a single main filter so that a filter group can come from the JSON key "main_filter" or
 * travel in a Parcel. The filter is written with writeParcelable and read with readParcelable
 * using the filter's class loader, which rebuilds it through the filter's own creator.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchQueryFilterGroup implements Parcelable {
  public GeneratedGraphQLGraphSearchQueryFilterGroup() {
    // Stays null until the JSON mapper sets it.
    this.mainFilter = null;
  }

  protected GeneratedGraphQLGraphSearchQueryFilterGroup(Parcel in) {
    // Returns null if a null filter was written.
    this.mainFilter = (GraphQLGraphSearchQueryFilter) in.readParcelable(GraphQLGraphSearchQueryFilter.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterGroup>() {
    @Override
    public GraphQLGraphSearchQueryFilterGroup createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryFilterGroup(source);
    }

    @Override
    public GraphQLGraphSearchQueryFilterGroup[] newArray(int size) {
      return new GraphQLGraphSearchQueryFilterGroup[size];
    }
  };

  @JsonProperty("main_filter")
  public final GraphQLGraphSearchQueryFilter mainFilter;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are forwarded so the nested filter writes under the same context.
    dest.writeParcelable(this.mainFilter, flags);
  }
}
