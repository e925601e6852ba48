/*
 * Holds a page's optional extra-info text and its like count. Jackson fills them from JSON, and
 * Android components pass them between each other as a Parcel. The parcel constructor and
 * writeToParcel must keep the same order: the string first, then the int.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The page a story is about: the line of extra info shown under its name, and its like count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GraphQLStoryTargetPage implements Parcelable {
  @JsonProperty("extra_info")
  @Nullable
  private String extraInfo;
  /**
   * This is a primitive, so a JSON object without like_count leaves it at 0.
   */
  @JsonProperty("like_count")
  private int likeCount;

  public GraphQLStoryTargetPage() {
  }

  GraphQLStoryTargetPage(Parcel in) {
    this.extraInfo = in.readString();
    this.likeCount = in.readInt();
  }

  @JsonGetter("extra_info")
  @Nullable
  public String getExtraInfo() {
    return extraInfo;
  }

  public boolean hasExtraInfo() {
    // Treats null and the empty string the same way, so callers need not check for both.
    return extraInfo != null && !extraInfo.isEmpty();
  }

  @JsonGetter("like_count")
  public int getLikeCount() {
    return likeCount;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(extraInfo);
    out.writeInt(likeCount);
  }

  /**
   * Android finds this field by name when it unparcels, so it must stay public, static and named
   * CREATOR.
   */
  public static final Parcelable.Creator<GraphQLStoryTargetPage> CREATOR =
      new Parcelable.Creator<GraphQLStoryTargetPage>() {
        @Override
        public GraphQLStoryTargetPage createFromParcel(Parcel in) {
          return new GraphQLStoryTargetPage(in);
        }

        @Override
        public GraphQLStoryTargetPage[] newArray(int size) {
          return new GraphQLStoryTargetPage[size];
        }
      };
}
