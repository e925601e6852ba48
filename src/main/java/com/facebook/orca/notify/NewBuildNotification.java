package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the user that a newer build of the app can be installed. In the parcel, the common fields
 * come first, then title, message, actionUrl in that order.
 */
public class NewBuildNotification extends MessagingNotification {
  public static final Parcelable.Creator<NewBuildNotification> CREATOR =
      new Parcelable.Creator<NewBuildNotification>() {
        @Override
        public NewBuildNotification createFromParcel(Parcel parcel) {
          return new NewBuildNotification(parcel);
        }

        @Override
        public NewBuildNotification[] newArray(int size) {
          return new NewBuildNotification[size];
        }
      };

  public final String title;
  public final String message;
  /** Where the new build is downloaded from. */
  public final String actionUrl;

  public NewBuildNotification(String title, String message, String actionUrl) {
    super(MessagingNotification.Type.NEW_BUILD);
    this.title = title;
    this.message = message;
    this.actionUrl = actionUrl;
  }

  private NewBuildNotification(Parcel parcel) {
    super(parcel);
    this.title = parcel.readString();
    this.message = parcel.readString();
    this.actionUrl = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    writeCommonFields(parcel);
    parcel.writeString(title);
    parcel.writeString(message);
    parcel.writeString(actionUrl);
  }
}
