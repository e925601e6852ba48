/*
 * Immutable Parcelable pair of an edit mode and a timestamp for the timeline photo tab. The three
 * predicates test the mode against VIEWING_MODE, EDIT_PROFILE_PIC and EDIT_COVER_PHOTO, so at most
 * one of them is true.
 */
package com.facebook.ipc.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class TimelinePhotoTabModeParams implements Parcelable {

  private final TimelinePhotoEditMode editMode;
  private final long timestamp;

  public TimelinePhotoTabModeParams(TimelinePhotoEditMode editMode, long timestamp) {
    this.editMode = editMode;
    this.timestamp = timestamp;
  }

  /**
   * Must read the mode and then the timestamp, mirroring writeToParcel. A null mode also
   * round-trips and makes every predicate false.
   */
  public TimelinePhotoTabModeParams(Parcel source) {
    editMode = (TimelinePhotoEditMode) source.readSerializable();
    timestamp = source.readLong();
  }

  public boolean isViewingMode() {
    return editMode == TimelinePhotoEditMode.VIEWING_MODE;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isEditingProfilePic() {
    return editMode == TimelinePhotoEditMode.EDIT_PROFILE_PIC;
  }

  public boolean isEditingCoverPhoto() {
    return editMode == TimelinePhotoEditMode.EDIT_COVER_PHOTO;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(editMode);
    dest.writeLong(timestamp);
  }

  /**
   * Android uses CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<TimelinePhotoTabModeParams> CREATOR
      = new Parcelable.Creator<TimelinePhotoTabModeParams>() {
    public TimelinePhotoTabModeParams createFromParcel(Parcel in) {
      return new TimelinePhotoTabModeParams(in);
    }

    public TimelinePhotoTabModeParams[] newArray(int size) {
      return new TimelinePhotoTabModeParams[size];
    }
  };

}
