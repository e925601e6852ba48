package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tells the user that a friend started using the app. In the parcel, the common fields
 * come first, then userId, title, message in that order.
 */
public class FriendInstallNotification extends MessagingNotification {
  public static final Parcelable.Creator<FriendInstallNotification> CREATOR =
      new Parcelable.Creator<FriendInstallNotification>() {
        @Override
        public FriendInstallNotification createFromParcel(Parcel parcel) {
          return new FriendInstallNotification(parcel);
        }

        @Override
        public FriendInstallNotification[] newArray(int size) {
          return new FriendInstallNotification[size];
        }
      };

  /** The id of the friend. */
  public final String userId;
  public final String title;
  public final String message;

  public FriendInstallNotification(String userId, String title, String message) {
    super(MessagingNotification.Type.FRIEND_INSTALL);
    this.userId = userId;
    this.title = title;
    this.message = message;
  }

  private FriendInstallNotification(Parcel parcel) {
    super(parcel);
    this.userId = parcel.readString();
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
    parcel.writeString(userId);
    parcel.writeString(title);
    parcel.writeString(message);
  }
}
