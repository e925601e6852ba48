/*
 * Wraps a single count from the JSON key count and carries it across an Android Parcel as one int.
 * writeToParcel and the Parcel constructor each handle only that int, and the CREATOR turns a
 * parcel into a GraphQLPeopleTalkingAboutConnection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPeopleTalkingAboutConnection implements Parcelable {

  @JsonProperty("count")
  public final int count;

  public GeneratedGraphQLPeopleTalkingAboutConnection() {
    // The count is 0 when no parcel is given.
    count = 0;
  }

  protected GeneratedGraphQLPeopleTalkingAboutConnection(Parcel in) {
    count = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
  }

  @Override
  public int describeContents() {
    // Zero marks that the parcelled form holds no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPeopleTalkingAboutConnection> CREATOR =
    new Parcelable.Creator<GraphQLPeopleTalkingAboutConnection>() {
      @Override
      public GraphQLPeopleTalkingAboutConnection createFromParcel(Parcel in) {
        return new GraphQLPeopleTalkingAboutConnection(in);
      }

      @Override
      public GraphQLPeopleTalkingAboutConnection[] newArray(int size) {
        return new GraphQLPeopleTalkingAboutConnection[size];
      }
    };
}
