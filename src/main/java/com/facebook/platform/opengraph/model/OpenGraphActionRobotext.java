package com.facebook.platform.opengraph.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sentence that describes an Open Graph action ("X is reading Y on App"), as the server made
 * it for a preview.
 */
public class OpenGraphActionRobotext implements Parcelable {
  public static final Parcelable.Creator<OpenGraphActionRobotext> CREATOR =
      new Parcelable.Creator<OpenGraphActionRobotext>() {
        @Override
        public OpenGraphActionRobotext createFromParcel(Parcel in) {
          return new OpenGraphActionRobotext(in.readString());
        }

        @Override
        public OpenGraphActionRobotext[] newArray(int size) {
          return new OpenGraphActionRobotext[size];
        }
      };

  private final String robotext;

  public OpenGraphActionRobotext(String robotext) {
    this.robotext = robotext;
  }

  public String getRobotext() {
    return robotext;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(robotext);
  }
}
