package com.facebook.orca.notify;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification for the messaging notification handlers. Subclasses parcel the common fields
 * first ({@link #writeCommonFields} and the {@code Parcel} constructor), then their own.
 */
public abstract class MessagingNotification implements Parcelable {

  /** What the notification is about; the handlers dispatch on it. */
  public enum Type {
    NEW_MESSAGE,
    LOGGED_OUT,
    FRIEND_INSTALL,
    P2P_PAYMENT,
    FAILED_TO_SEND,
    READ_THREAD,
    NEW_BUILD,
    PROMOTION,
    STALE
  }

  public final Type type;

  protected MessagingNotification(Type type) {
    this.type = type;
  }

  protected MessagingNotification(Parcel parcel) {
    this.type = Type.valueOf(parcel.readString());
  }

  protected void writeCommonFields(Parcel parcel) {
    parcel.writeString(type.name());
  }
}
