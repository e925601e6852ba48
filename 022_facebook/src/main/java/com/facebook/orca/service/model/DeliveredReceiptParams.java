package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.UserKey;

/**
 * Receipt for one message, carrying a watermark time and a delivered time. The parcel holds the
 * thread key, user key string, message id, watermark, then delivered time.
 */
public class DeliveredReceiptParams
  implements Parcelable
{
  public static final Parcelable.Creator<DeliveredReceiptParams> CREATOR = new DeliveredReceiptParams$1();
  private final long deliveredTimestamp;
  private final String messageId;
  private final ThreadKey threadKey;
  private final UserKey userKey;
  private final long watermarkTimestamp;

  public DeliveredReceiptParams(ThreadKey paramThreadKey, UserKey paramUserKey, String paramString, long paramLong1, long paramLong2)
  {
    this.threadKey = paramThreadKey;
    this.userKey = paramUserKey;
    this.messageId = paramString;
    // The first long argument is the watermark and the second the delivered time. Swapping them
    // still compiles.
    this.watermarkTimestamp = paramLong1;
    this.deliveredTimestamp = paramLong2;
  }

  DeliveredReceiptParams(Parcel paramParcel)
  {
    this.threadKey = ((ThreadKey)paramParcel.readParcelable(ThreadKey.class.getClassLoader()));
    // the user key travels as its string form
    this.userKey = UserKey.fromString(paramParcel.readString());
    this.messageId = paramParcel.readString();
    this.watermarkTimestamp = paramParcel.readLong();
    this.deliveredTimestamp = paramParcel.readLong();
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

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.threadKey, paramInt);
    // userKey must be non-null, since toKeyString is called on it directly. The reading side
    // parses this string back with fromString.
    paramParcel.writeString(this.userKey.toKeyString());
    paramParcel.writeString(this.messageId);
    paramParcel.writeLong(this.watermarkTimestamp);
    paramParcel.writeLong(this.deliveredTimestamp);
  }
}
