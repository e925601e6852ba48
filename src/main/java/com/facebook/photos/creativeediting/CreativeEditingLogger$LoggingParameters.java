/*
 * Carries one photo's session id, media id and edited flag across Parcel boundaries; the ids are
 * fixed when the object is made, while isEdited can be set later.
 */
package com.facebook.photos.creativeediting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What was done to one photo in an editing session, kept with the composition until the post is
 * logged.
 */
public class CreativeEditingLogger$LoggingParameters implements Parcelable {
  public static final Parcelable.Creator<CreativeEditingLogger$LoggingParameters> CREATOR =
      new Parcelable.Creator<CreativeEditingLogger$LoggingParameters>() {
        @Override
        public CreativeEditingLogger$LoggingParameters createFromParcel(Parcel in) {
          return new CreativeEditingLogger$LoggingParameters(in);
        }

        @Override
        public CreativeEditingLogger$LoggingParameters[] newArray(int size) {
          return new CreativeEditingLogger$LoggingParameters[size];
        }
      };

  public final String sessionId;
  public final String mediaId;
  /**
   * Public and mutable; false unless set.
   */
  public boolean isEdited;

  public CreativeEditingLogger$LoggingParameters(String sessionId, String mediaId) {
    this.sessionId = sessionId;
    this.mediaId = mediaId;
  }

  /**
   * Reads the fields in the order writeToParcel writes them: sessionId, mediaId, then isEdited as
   * an int in which any non-zero value means true. Changing one side alone misreads the parcel.
   */
  private CreativeEditingLogger$LoggingParameters(Parcel in) {
    sessionId = in.readString();
    mediaId = in.readString();
    isEdited = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(sessionId);
    out.writeString(mediaId);
    out.writeInt(isEdited ? 1 : 0);
  }
}
