package com.facebook.identitygrowth.coreprofileinfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of core profile info to save: its type (high_school, college, work, current_city,
 * ...), the id of the page it names, the privacy to save it with and where the save came from.
 */
public class SaveSectionProfileInfoParams implements Parcelable {
  public static final Parcelable.Creator<SaveSectionProfileInfoParams> CREATOR =
      new Parcelable.Creator<SaveSectionProfileInfoParams>() {
        @Override
        public SaveSectionProfileInfoParams createFromParcel(Parcel in) {
          return new SaveSectionProfileInfoParams(
              in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SaveSectionProfileInfoParams[] newArray(int size) {
          return new SaveSectionProfileInfoParams[size];
        }
      };

  private final String type;
  private final String id;
  private final String privacy;
  private final String ref;

  public SaveSectionProfileInfoParams(String type, String id, String privacy, String ref) {
    this.type = type;
    this.id = id;
    this.privacy = privacy;
    this.ref = ref;
  }

  public String getType() {
    return type;
  }

  public String getId() {
    return id;
  }

  public String getPrivacy() {
    return privacy;
  }

  public String getRef() {
    return ref;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type);
    dest.writeString(id);
    dest.writeString(privacy);
    dest.writeString(ref);
  }
}
