/*
 * Holds one nullable string, read from and written to the JSON key extra_info, and carries it
 * across Android parcels. JSON keys other than extra_info are skipped. The parcel form is just
 * that string: writeToParcel writes it and CREATOR reads it back through the Parcel constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * About the media a story carries, as the story's "media_info": the extra info line a video shows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQLStoryMediaInfo implements Parcelable {
  /** Stands for a story that has no media info. */
  public static final GraphQLStoryMediaInfo EMPTY = new GraphQLStoryMediaInfo();

  @JsonProperty("extra_info")
  @Nullable
  private String extraInfo;

  /**
   * Lets Jackson create the object before setting extraInfo through the annotated field.
   */
  public GraphQLStoryMediaInfo() {
  }

  /**
   * Reads exactly what writeToParcel writes; a new field must be added to both, in the same order.
   */
  GraphQLStoryMediaInfo(Parcel in) {
    this.extraInfo = in.readString();
  }

  @JsonGetter("extra_info")
  @Nullable
  public String getExtraInfo() {
    return extraInfo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(extraInfo);
  }

  /**
   * Android finds this field by name when unparcelling; newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<GraphQLStoryMediaInfo> CREATOR =
      new Parcelable.Creator<GraphQLStoryMediaInfo>() {
        @Override
        public GraphQLStoryMediaInfo createFromParcel(Parcel in) {
          return new GraphQLStoryMediaInfo(in);
        }

        @Override
        public GraphQLStoryMediaInfo[] newArray(int size) {
          return new GraphQLStoryMediaInfo[size];
        }
      };
}
