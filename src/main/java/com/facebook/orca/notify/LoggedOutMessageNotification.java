package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the user that messages can't arrive because they are logged out. In the parcel, the common fields
 * come first, then title, message in that order.
 */
public class LoggedOutMessageNotification extends MessagingNotification {
  public static final Parcelable.Creator<LoggedOutMessageNotification> CREATOR =
      new Parcelable.Creator<LoggedOutMessageNotification>() {
        @Override
        public LoggedOutMessageNotification createFromParcel(Parcel parcel) {
          return new LoggedOutMessageNotification(parcel);
        }

        @Override
        public LoggedOutMessageNotification[] newArray(int size) {
          return new LoggedOutMessageNotification[size];
        }
      };

  public final String title;
  public final String message;

  public LoggedOutMessageNotification(String title, String message) {
    super(MessagingNotification.Type.LOGGED_OUT);
    this.title = title;
    this.message = message;
  }

  private LoggedOutMessageNotification(Parcel parcel) {
    super(parcel);
    this.title = parcel.readString();
    this.message = parcel.readString();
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
  }
}
