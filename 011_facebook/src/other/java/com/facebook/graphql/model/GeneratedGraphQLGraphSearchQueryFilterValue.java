/*
 * Holds a filter value as two strings, its display text and its value, mapped from the "text" and
 * "value" JSON keys. writeToParcel writes text and then value, and the Parcel constructor reads
 * them in that order. Both are strings, so a swap on one side would exchange them silently rather
 * than fail.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLGraphSearchQueryFilterValue implements Parcelable {
  public GeneratedGraphQLGraphSearchQueryFilterValue() {
    // Both fields start null for objects filled from JSON.
    this.text = null;
    this.value = null;
  }

  protected GeneratedGraphQLGraphSearchQueryFilterValue(Parcel in) {
    // A string written as null reads back as null.
    this.text = in.readString();
    this.value = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGraphSearchQueryFilterValue> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQueryFilterValue>() {
    @Override
    public GraphQLGraphSearchQueryFilterValue createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQueryFilterValue(source);
    }

    @Override
    public GraphQLGraphSearchQueryFilterValue[] newArray(int size) {
      return new GraphQLGraphSearchQueryFilterValue[size];
    }
  };

  @JsonProperty("text")
  public final String text;

  @JsonProperty("value")
  public final String value;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This is the same order as the constructor's reads.
    dest.writeString(this.text);
    dest.writeString(this.value);
  }
}
