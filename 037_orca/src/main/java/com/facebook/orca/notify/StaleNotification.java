/*
 * Carries a stale-content notice's title, message and action URL as a parcelable messaging
 * notification of type STALE, along with a dismissed flag. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them: the superclass's common fields, then title,
 * message, actionUrl and dismissed. Changing the order on one side and not the other misreads
 * every field that follows.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;

public class StaleNotification extends MessagingNotification {
  public static final Parcelable.Creator<StaleNotification> CREATOR =
      new Parcelable.Creator<StaleNotification>() {
        public final StaleNotification createFromParcel(Parcel parcel) {
          return new StaleNotification(parcel);
        }

        public final StaleNotification[] newArray(int size) {
          return new StaleNotification[size];
        }
      };

  final String title;
  final String message;
  final String actionUrl;
  /**
   * Set to true only by markDismissed, and carried across parceling so a rebuilt copy keeps it.
   */
  private boolean dismissed;

  public StaleNotification(String title, String message, String actionUrl) {
    super(MessagingNotification.Type.STALE);
    this.title = title;
    this.message = message;
    this.actionUrl = actionUrl;
  }

  protected StaleNotification(Parcel parcel) {
    super(parcel);
    this.title = parcel.readString();
    this.message = parcel.readString();
    this.actionUrl = parcel.readString();
    this.dismissed = ParcelUtil.readBool(parcel);
  }

  public final void markDismissed() {
    dismissed = true;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    super.writeCommonFields(parcel);
    parcel.writeString(this.title);
    parcel.writeString(this.message);
    parcel.writeString(this.actionUrl);
    ParcelUtil.writeBool(parcel, dismissed);
  }
}
