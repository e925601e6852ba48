/*
 * Parcelable pair of a legacy story id and the new message text, read back from a parcel in the
 * same order it is written.
 */
package com.facebook.ipc.composer.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A new message for a post the viewer wrote, by the post's legacy story id.
 */
public class EditPostParams implements Parcelable {
  public final String legacyStoryApiId;
  public final String message;

  public EditPostParams(String legacyStoryApiId, String message) {
    this.legacyStoryApiId = legacyStoryApiId;
    this.message = message;
  }

  /**
   * Must read in writeToParcel's order, story id then message; both are strings, so a swap would
   * not fail, it would exchange them.
   */
  EditPostParams(Parcel in) {
    this.legacyStoryApiId = in.readString();
    this.message = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(legacyStoryApiId);
    dest.writeString(message);
  }

  /**
   * Rebuilds params through the package-private parcel constructor.
   */
  public static final Parcelable.Creator<EditPostParams> CREATOR =
      new Parcelable.Creator<EditPostParams>() {
        @Override
        public EditPostParams createFromParcel(Parcel in) {
          return new EditPostParams(in);
        }

        @Override
        public EditPostParams[] newArray(int size) {
          return new EditPostParams[size];
        }
      };
}
