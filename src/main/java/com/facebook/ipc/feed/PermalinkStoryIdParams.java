package com.facebook.ipc.feed;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * Which story a permalink screen is to show: its id, and the id it is cached under on the device
 * when the caller knows it.
 */
public class PermalinkStoryIdParams implements Parcelable {
  public static final Creator<PermalinkStoryIdParams> CREATOR =
      new Creator<PermalinkStoryIdParams>() {
        @Override
        public PermalinkStoryIdParams createFromParcel(Parcel source) {
          return new PermalinkStoryIdParams(source.readString(), source.readString());
        }

        @Override
        public PermalinkStoryIdParams[] newArray(int size) {
          return new PermalinkStoryIdParams[size];
        }
      };

  private final String storyId;
  @Nullable private final String cacheId;

  public PermalinkStoryIdParams(String storyId, @Nullable String cacheId) {
    this.storyId = storyId;
    this.cacheId = cacheId;
  }

  public String getStoryId() {
    return storyId;
  }

  @Nullable
  public String getCacheId() {
    return cacheId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(storyId);
    dest.writeString(cacheId);
  }
}
