/*
 * Holds one immutable draft text and carries it through a Parcel as a single string, which CREATOR
 * reads back into a new draft.
 */
package com.facebook.messaging.model.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Text typed into a thread's composer and not sent yet.
 */
public class MessageDraft implements Parcelable {
  private final String text;

  public MessageDraft(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
  }

  public static final Parcelable.Creator<MessageDraft> CREATOR = new Parcelable.Creator<MessageDraft>() {
    @Override
    public MessageDraft createFromParcel(Parcel source) {
      // A null text written by writeString comes back as null.
      return new MessageDraft(source.readString());
    }

    @Override
    public MessageDraft[] newArray(int size) {
      return new MessageDraft[size];
    }
  };
}
