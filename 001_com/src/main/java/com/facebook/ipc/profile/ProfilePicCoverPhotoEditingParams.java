/*
 * Immutable Parcelable bundle of an edit mode, a photo id and a timestamp, used to pass profile
 * picture or cover photo editing state between Android components. The two mode checks compare the
 * enum against EDIT_PROFILE_PIC and EDIT_COVER_PHOTO.
 */
package com.facebook.ipc.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfilePicCoverPhotoEditingParams implements Parcelable {

  private final TimelinePhotoEditMode editMode;
  private final String photoId;
  private final long timestamp;

  public ProfilePicCoverPhotoEditingParams(
      TimelinePhotoEditMode editMode,
      String photoId,
      long timestamp) {
    this.editMode = editMode;
    this.photoId = photoId;
    this.timestamp = timestamp;
  }

  /**
   * Reads fields in the exact order writeToParcel writes them: the mode as a Serializable, then
   * the id, then the timestamp. Reordering either side corrupts the fields.
   */
  public ProfilePicCoverPhotoEditingParams(Parcel source) {
    editMode = (TimelinePhotoEditMode)source.readSerializable();
    photoId = source.readString();
    timestamp = source.readLong();
  }

  public boolean isEditingProfilePic() {
    return editMode == TimelinePhotoEditMode.EDIT_PROFILE_PIC;
  }

  public boolean isEditingCoverPhoto() {
    return editMode == TimelinePhotoEditMode.EDIT_COVER_PHOTO;
  }

  public String getPhotoId() {
    return photoId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(editMode);
    dest.writeString(photoId);
    dest.writeLong(timestamp);
  }

  /**
   * Android rebuilds instances from a Parcel through this CREATOR.
   */
  public static final Parcelable.Creator<ProfilePicCoverPhotoEditingParams> CREATOR
      = new Parcelable.Creator<ProfilePicCoverPhotoEditingParams>() {
    public ProfilePicCoverPhotoEditingParams createFromParcel(Parcel in) {
      return new ProfilePicCoverPhotoEditingParams(in);
    }

    public ProfilePicCoverPhotoEditingParams[] newArray(int size) {
      return new ProfilePicCoverPhotoEditingParams[size];
    }
  };

}
