/*
 * Holds three colour ints for a thread and passes them through a Parcel. The no-argument
 * constructor gives all zeros, meaning no colour chosen.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colours a thread's members chose for it; 0 means none chosen.
 */
public class ThreadCustomization implements Parcelable {
  private final int meBubbleColor;
  private final int otherBubbleColor;
  private final int backgroundColor;

  public ThreadCustomization() {
    this(0, 0, 0);
  }

  /**
   * The ints are stored as given and nothing checks them, so a 0 passed here reads the same as no
   * colour chosen.
   */
  public ThreadCustomization(int meBubbleColor, int otherBubbleColor, int backgroundColor) {
    this.meBubbleColor = meBubbleColor;
    this.otherBubbleColor = otherBubbleColor;
    this.backgroundColor = backgroundColor;
  }

  public int getMeBubbleColor() {
    return meBubbleColor;
  }

  public int getOtherBubbleColor() {
    return otherBubbleColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(meBubbleColor);
    dest.writeInt(otherBubbleColor);
    dest.writeInt(backgroundColor);
  }

  public static final Parcelable.Creator<ThreadCustomization> CREATOR = new Parcelable.Creator<ThreadCustomization>() {
    @Override
    public ThreadCustomization createFromParcel(Parcel source) {
      // Arguments are evaluated left to right, so the reads land as me bubble, other bubble, then
      // background, matching writeToParcel; reordering either side alone would swap colours.
      return new ThreadCustomization(source.readInt(), source.readInt(), source.readInt());
    }

    @Override
    public ThreadCustomization[] newArray(int size) {
      return new ThreadCustomization[size];
    }
  };
}
