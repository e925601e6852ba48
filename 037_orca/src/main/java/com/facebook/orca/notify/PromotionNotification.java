/*
 * Carries a promotion's title, message and action URL as a parcelable messaging notification of
 * type PROMOTION, along with a dismissed flag. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them: the superclass's common fields, then title, message, actionUrl
 * and dismissed. Changing the order on one side and not the other misreads every field that
 * follows.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;

public class PromotionNotification extends MessagingNotification {
  public static final Parcelable.Creator<PromotionNotification> CREATOR =
      new Parcelable.Creator<PromotionNotification>() {
        public final PromotionNotification createFromParcel(Parcel parcel) {
          return new PromotionNotification(parcel);
        }

        public final PromotionNotification[] newArray(int size) {
          return new PromotionNotification[size];
        }
      };

  final String title;
  final String message;
  final String actionUrl;
  /**
   * Set to true only by markDismissed, and carried across parceling so a rebuilt copy keeps it.
   */
  private boolean dismissed;

  public PromotionNotification(String title, String message, String actionUrl) {
    super(MessagingNotification.Type.PROMOTION);
    this.title = title;
    this.message = message;
    this.actionUrl = actionUrl;
  }

  protected PromotionNotification(Parcel parcel) {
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
    parcel.writeString(title);
    parcel.writeString(message);
    parcel.writeString(actionUrl);
    ParcelUtil.writeBool(parcel, dismissed);
  }
}
