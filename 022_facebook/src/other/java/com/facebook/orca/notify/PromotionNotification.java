/*
 * A PROMOTION-type messaging notification carrying title, body and action URL text plus a mutable
 * dismissed flag, all of which travel through a Parcel.
 */
package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;

public class PromotionNotification extends MessagingNotification {
  public static final Parcelable.Creator<PromotionNotification> CREATOR = new PromotionNotification$1();

  final String title;

  final String body;

  final String actionUrl;
  /**
   * The public constructor never sets it, so it starts false; only setDismissed and unparceling
   * change it.
   */
  private boolean dismissed;

  public PromotionNotification(String title, String body, String actionUrl)
  {
    super(MessagingNotification$Type.PROMOTION);
    this.title = title;
    this.body = body;
    this.actionUrl = actionUrl;
  }

  /**
   * Reads in the exact order writeToParcel writes: superclass base fields, title, body, actionUrl,
   * then dismissed. Changing either side means changing the other.
   */
  protected PromotionNotification(Parcel p) {
    super(p);
    this.title = p.readString();
    this.body = p.readString();
    this.actionUrl = p.readString();
    this.dismissed = ParcelUtil.readBool(p);
  }

  public void setDismissed(boolean dismissed) {
    this.dismissed = dismissed;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeBaseFields(dest);
    dest.writeString(this.title);
    dest.writeString(this.body);
    dest.writeString(this.actionUrl);
    ParcelUtil.writeBool(dest, this.dismissed);
  }
}
