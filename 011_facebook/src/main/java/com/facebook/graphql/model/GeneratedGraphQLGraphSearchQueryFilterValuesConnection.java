/*
 * Carries a list of filter values under the JSON key "nodes", and writes it to or reads it from a
 * Parcel as a single list. The Parcel constructor rebuilds the elements with the filter-value
 * class loader and converts the result to an ImmutableList. CREATOR hands each parcel to the
 * concrete subclass that runs this constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGraphSearchQueryFilterValuesConnection implements Parcelable {
  public GeneratedGraphQLGraphSearchQueryFilterValuesConnection() {
    // Stays null until JSON or a parcel supplies the list.
    this.nodes = null;
  }

  protected GeneratedGraphQLGraphSearchQueryFilterValuesConnection(Parcel in) {
    // The class loader lets each Parcelable element be rebuilt, and a list written as null reads
    // back as null before conversion.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLGraphSearchQueryFilterValue.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterValuesConnection> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterValuesConnection>() {
    @Override
    public GraphQLGraphSearchQueryFilterValuesConnection createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryFilterValuesConnection(source);
    }

    @Override
    public GraphQLGraphSearchQueryFilterValuesConnection[] newArray(int size) {
      return new GraphQLGraphSearchQueryFilterValuesConnection[size];
    }
  };

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLGraphSearchQueryFilterValue> nodes;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList stores the size and then each element, or -1 for a null list.
    dest.writeList(this.nodes);
  }
}
