/*
 * Is built with its Builder and then sent inside an Intent. writeToParcel writes the message
 * followed by the two flags as ints, and the Parcel constructor reads them back in the same order.
 * A Builder whose setters were never called gives a null message and false for both flags.
 */
package com.facebook.chatheads.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.messages.Message;

/**
 * A new message for the chat heads to show, with whether the alert plays a sound and vibrates.
 */
public class ChatHeadMessageNotification implements Parcelable {
  public final Message message;
  public final boolean playSound;
  public final boolean vibrate;

  ChatHeadMessageNotification(Builder builder) {
    this.message = builder.message;
    this.playSound = builder.playSound;
    this.vibrate = builder.vibrate;
  }

  ChatHeadMessageNotification(Parcel in) {
    // Passing Message's class loader lets the Message class be resolved when this object is read
    // out of an Intent's extras.
    this.message = in.readParcelable(Message.class.getClassLoader());
    // Booleans are carried as ints, written as 1 for true and 0 for false. On reading, any
    // non-zero value counts as true.
    this.playSound = in.readInt() != 0;
    this.vibrate = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(message, flags);
    dest.writeInt(playSound ? 1 : 0);
    dest.writeInt(vibrate ? 1 : 0);
  }

  public static final Parcelable.Creator<ChatHeadMessageNotification> CREATOR =
      new Parcelable.Creator<ChatHeadMessageNotification>() {
        @Override
        public ChatHeadMessageNotification createFromParcel(Parcel source) {
          return new ChatHeadMessageNotification(source);
        }

        @Override
        public ChatHeadMessageNotification[] newArray(int size) {
          return new ChatHeadMessageNotification[size];
        }
      };

  public static class Builder {
    private Message message;
    private boolean playSound;
    private boolean vibrate;

    public Builder setMessage(Message message) {
      this.message = message;
      return this;
    }

    public Builder setPlaySound(boolean playSound) {
      this.playSound = playSound;
      return this;
    }

    public Builder setVibrate(boolean vibrate) {
      this.vibrate = vibrate;
      return this;
    }

    /**
     * Each call copies the builder's current values into a new object, so one builder can be
     * changed and built again.
     */
    public ChatHeadMessageNotification build() {
      return new ChatHeadMessageNotification(this);
    }
  }
}
