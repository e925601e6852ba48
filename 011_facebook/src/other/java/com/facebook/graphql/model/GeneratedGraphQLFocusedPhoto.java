/*
 * Immutable, parcelable pairing of a photo with a focus vector, created empty, from a Parcel, or
 * from its builder. Parcelling writes focus and then photo, and the Parcel constructor reads them
 * back in that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLFocusedPhoto implements Parcelable {
  public static final Parcelable.Creator<GraphQLFocusedPhoto> CREATOR = new Parcelable.Creator<GraphQLFocusedPhoto>() {
    public GraphQLFocusedPhoto createFromParcel(Parcel source) {
      return new GraphQLFocusedPhoto(source);
    }

    public GraphQLFocusedPhoto[] newArray(int size) {
      return new GraphQLFocusedPhoto[size];
    }
  };

  @JsonProperty("focus")
  public final GraphQLVect2 focus;

  @JsonProperty("photo")
  public final GraphQLPhoto photo;

  public GeneratedGraphQLFocusedPhoto() {
    this.focus = null;
    this.photo = null;
  }

  protected GeneratedGraphQLFocusedPhoto(Parcel parcel) {
    // Each value is read with its own class's loader; the order must stay focus then photo to line
    // up with writeToParcel.
    this.focus = (GraphQLVect2) parcel.readParcelable(GraphQLVect2.class.getClassLoader());
    this.photo = (GraphQLPhoto) parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(focus, flags);
    dest.writeParcelable(photo, flags);
  }

  /**
   * Takes the builder's current references with no validation, so either field may end up null.
   */
  protected GeneratedGraphQLFocusedPhoto(GeneratedGraphQLFocusedPhoto$Builder builder) {
    this.focus = builder.focus;
    this.photo = builder.photo;
  }
}
