/*
 * Wraps a single count from the JSON key count and writes it to an Android Parcel as one int,
 * which the Parcel constructor reads back. The CREATOR builds GraphQLPageVisitsConnection objects,
 * and arrays of them, from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPageVisitsConnection implements Parcelable {

  @JsonProperty("count")
  public final int count;

  public GeneratedGraphQLPageVisitsConnection() {
    // A count of 0 is the default when no parcel is given.
    count = 0;
  }

  protected GeneratedGraphQLPageVisitsConnection(Parcel in) {
    count = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single int is the whole parcelled form.
    dest.writeInt(count);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPageVisitsConnection> CREATOR =
    new Parcelable.Creator<GraphQLPageVisitsConnection>() {
      @Override
      public GraphQLPageVisitsConnection createFromParcel(Parcel in) {
        return new GraphQLPageVisitsConnection(in);
      }

      @Override
      public GraphQLPageVisitsConnection[] newArray(int size) {
        return new GraphQLPageVisitsConnection[size];
      }
    };
}
