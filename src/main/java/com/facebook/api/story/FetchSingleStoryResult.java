/*
 * Carries the result of fetching one story, which may be null, so it can be passed in a Parcel;
 * freshness and fetch time live in BaseResult. writeToParcel writes the base's fields first and
 * then the story, and the private Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.facebook.api.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * The result of fetching one story: the story (null when none was found), how fresh it is and
 * when it was fetched.
 */
public class FetchSingleStoryResult extends BaseResult implements Parcelable {
  /**
   * Android rebuilds Parcelable objects through this public static CREATOR; createFromParcel goes
   * to the private Parcel constructor.
   */
  public static final Creator<FetchSingleStoryResult> CREATOR =
      new Creator<FetchSingleStoryResult>() {
        @Override
        public FetchSingleStoryResult createFromParcel(Parcel source) {
          return new FetchSingleStoryResult(source);
        }

        @Override
        public FetchSingleStoryResult[] newArray(int size) {
          return new FetchSingleStoryResult[size];
        }
      };

  @Nullable public final GraphQLStory story;

  public FetchSingleStoryResult(
      @Nullable GraphQLStory story,
      DataFreshnessResult freshness,
      long fetchTimeMs) {
    super(freshness, fetchTimeMs);
    this.story = story;
  }

  private FetchSingleStoryResult(Parcel source) {
    super(source);
    // Read after super(source), mirroring writeToParcel, which writes the story after the base;
    // GraphQLStory's class loader lets the story's class be found.
    this.story = source.readParcelable(GraphQLStory.class.getClassLoader());
  }

  /**
   * When the story was fetched, in ms.
   */
  public long getFetchTime() {
    // Read from BaseResult's client time rather than kept in a field of its own.
    return getClientTimeMs();
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are declared.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeParcelable accepts a null story and readParcelable gives null back, so a result with no
    // story survives the round trip.
    dest.writeParcelable(story, flags);
  }
}
