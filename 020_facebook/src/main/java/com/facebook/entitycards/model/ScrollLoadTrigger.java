/*
 * Wraps a scroll direction so it can travel in a parcel. The direction is written as a
 * Serializable and cast back when the parcel is read.
 */
package com.facebook.entitycards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;

public class ScrollLoadTrigger implements Parcelable {
  public static final Creator<ScrollLoadTrigger> CREATOR = new Creator<ScrollLoadTrigger>() {
    @Override
    public ScrollLoadTrigger createFromParcel(Parcel in) {
      return new ScrollLoadTrigger(in);
    }

    @Override
    public ScrollLoadTrigger[] newArray(int size) {
      return new ScrollLoadTrigger[size];
    }
  };
  private final EntityCardsScrollDirection direction;

  public ScrollLoadTrigger(EntityCardsScrollDirection direction) {
    this.direction = direction;
  }

  /**
   * Private, so the only way to build one from a parcel is through CREATOR.
   */
  private ScrollLoadTrigger(Parcel in) {
    // The cast is valid because writeToParcel writes only the direction; the read and the write
    // must stay in step.
    this.direction = (EntityCardsScrollDirection) in.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeSerializable(this.direction);
  }

  @Override
  public String toString() {
    // Gives the simple class name with the direction, as ScrollLoadTrigger{direction=…}.
    return MoreObjects.toStringHelper(ScrollLoadTrigger.class).add("direction", this.direction).toString();
  }
}
