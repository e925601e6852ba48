/*
 * Holds one share property built by SharePropertyBuilder and passes it through a Parcel.
 * writeToParcel writes name, value and label, and the private Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named property of a share (name, value and display label), built by SharePropertyBuilder.
 */
public class ShareProperty implements Parcelable {
  public static final Parcelable.Creator<ShareProperty> CREATOR =
      new Parcelable.Creator<ShareProperty>() {
        @Override
        public ShareProperty createFromParcel(Parcel p) {
          return new ShareProperty(p);
        }

        @Override
        public ShareProperty[] newArray(int size) {
          return new ShareProperty[size];
        }
      };

  public final String name;
  public final String value;
  public final String label;

  ShareProperty(SharePropertyBuilder builder) {
    this.name = builder.getName();
    this.value = builder.getValue();
    this.label = builder.getLabel();
  }

  /**
   * All three fields are strings and nothing checks them, so reordering these reads without
   * changing writeToParcel would put each value in the wrong field.
   */
  private ShareProperty(Parcel p) {
    this.name = p.readString();
    this.value = p.readString();
    this.label = p.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(this.name);
    p.writeString(this.value);
    p.writeString(this.label);
  }
}
