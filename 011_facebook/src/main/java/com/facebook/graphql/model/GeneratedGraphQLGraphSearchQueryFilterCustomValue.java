/*
 * Pairs an int lower bound with an object type, and moves both through the JSON keys "lower_bound"
 * and "__type__" or through a Parcel. writeToParcel writes the int and then the type as a
 * Parcelable, and the Parcel constructor reads them in that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchQueryFilterCustomValue implements Parcelable {
  public GeneratedGraphQLGraphSearchQueryFilterCustomValue() {
    // An unset lower bound is 0, which a reader cannot tell apart from a real bound of 0.
    this.lowerBound = 0;
    this.objectType = null;
  }

  protected GeneratedGraphQLGraphSearchQueryFilterCustomValue(Parcel in) {
    this.lowerBound = in.readInt();
    // readParcelable returns null if writeToParcel was given a null type.
    this.objectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterCustomValue> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterCustomValue>() {
    @Override
    public GraphQLGraphSearchQueryFilterCustomValue createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryFilterCustomValue(source);
    }

    @Override
    public GraphQLGraphSearchQueryFilterCustomValue[] newArray(int size) {
      return new GraphQLGraphSearchQueryFilterCustomValue[size];
    }
  };

  @JsonProperty("lower_bound")
  public final int lowerBound;

  @JsonProperty("__type__")
  public final GraphQLObjectType objectType;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The int goes first because the constructor reads it first.
    dest.writeInt(this.lowerBound);
    dest.writeParcelable(this.objectType, flags);
  }
}
