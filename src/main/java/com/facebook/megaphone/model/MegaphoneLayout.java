package com.facebook.megaphone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The layout a megaphone is drawn with, as the server sends it in a layout response's "data".
 * Its name also keys the extra data that the megaphone needs before it is shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MegaphoneLayout implements Parcelable {
  public static final Parcelable.Creator<MegaphoneLayout> CREATOR =
      new Parcelable.Creator<MegaphoneLayout>() {
        @Override
        public MegaphoneLayout createFromParcel(Parcel parcel) {
          return new MegaphoneLayout(parcel);
        }

        @Override
        public MegaphoneLayout[] newArray(int size) {
          return new MegaphoneLayout[size];
        }
      };

  @JsonProperty("name")
  @Nullable
  private final String name;

  /** Leaves the name null; JSON binding fills the final field. */
  private MegaphoneLayout() {
    this.name = null;
  }

  MegaphoneLayout(Parcel parcel) {
    this.name = parcel.readString();
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }
}
