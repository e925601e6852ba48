/*
 * Describes a delivery receipt for one message in a thread: the thread key, the user key, the
 * message id and two timestamps, a watermark and a delivered time. It passes between processes in
 * an Android parcel, where the thread key goes as a parcelable and the user key as a string,
 * followed by the message id and the two longs in order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.UserKey;

public class DeliveredReceiptParams
  implements Parcelable
{
  public static final Parcelable.Creator<DeliveredReceiptParams> CREATOR = new DeliveredReceiptParams$1();
  private final long deliveredTimestamp;
  private final String messageId;
  private final ThreadKey threadKey;
  private final UserKey userKey;
  private final long watermarkTimestamp;

  public DeliveredReceiptParams(ThreadKey threadKey, UserKey userKey, String messageId, long watermarkTimestamp, long deliveredTimestamp)
  {
    this.threadKey = threadKey;
    this.userKey = userKey;
    this.messageId = messageId;
    this.watermarkTimestamp = watermarkTimestamp;
    this.deliveredTimestamp = deliveredTimestamp;
  }

  DeliveredReceiptParams(Parcel parcel)
  {
    // Field order here must mirror writeToParcel exactly: thread key, user key string, message id,
    // watermark, delivered time.
    this.threadKey = ((ThreadKey)parcel.readParcelable(ThreadKey.class.getClassLoader()));
    // the user key travels as its string form
    this.userKey = UserKey.fromString(parcel.readString());
    this.messageId = parcel.readString();
    this.watermarkTimestamp = parcel.readLong();
    this.deliveredTimestamp = parcel.readLong();
  }

  public int describeContents()
  {
    return 0;
  }

  public long getDeliveredTimestamp()
  {
    return this.deliveredTimestamp;
  }

  public String getMessageId()
  {
    return this.messageId;
  }

  public ThreadKey getThreadKey()
  {
    return this.threadKey;
  }

  public UserKey getUserKey()
  {
    return this.userKey;
  }

  public long getWatermarkTimestamp()
  {
    return this.watermarkTimestamp;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.threadKey, flags);
    // userKey must be non-null here, since toKeyString is called on it; the parcel constructor
    // turns this string back through UserKey.fromString.
    parcel.writeString(this.userKey.toKeyString());
    parcel.writeString(this.messageId);
    parcel.writeLong(this.watermarkTimestamp);
    parcel.writeLong(this.deliveredTimestamp);
  }
}
