/*
 * An immutable, Parcelable set of five flags saying which parts of an app attribution are hidden.
 * Values come either from an AttributionVisibilityBuilder obtained through newBuilder() or from a
 * Parcel, where each flag travels as an int.
 */
package com.facebook.messaging.model.attribution;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which parts of an app attribution a message shows. Made through newBuilder().
 */
public class AttributionVisibility implements Parcelable {
  public final boolean hideAttribution;
  public final boolean hideAppName;
  public final boolean hideInstallButton;
  public final boolean hideReplyButton;
  public final boolean hideOpenButton;

  /**
   * Package-private, so it is reached through the builder, whose getters supply each flag.
   */
  AttributionVisibility(AttributionVisibilityBuilder builder) {
    this.hideAttribution = builder.getHideAttribution();
    this.hideAppName = builder.getHideAppName();
    this.hideInstallButton = builder.getHideInstallButton();
    this.hideReplyButton = builder.getHideReplyButton();
    this.hideOpenButton = builder.getHideOpenButton();
  }

  /**
   * Reads in the order writeToParcel writes.
   */
  private AttributionVisibility(Parcel in) {
    // Any nonzero int reads as true, which matches writeToParcel's 1 for true and 0 for false.
    this.hideAttribution = in.readInt() != 0;
    this.hideAppName = in.readInt() != 0;
    this.hideInstallButton = in.readInt() != 0;
    this.hideReplyButton = in.readInt() != 0;
    this.hideOpenButton = in.readInt() != 0;
  }

  public static AttributionVisibilityBuilder newBuilder() {
    return new AttributionVisibilityBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The five flags are written as consecutive ints. A new flag has to be added at the same
    // position here and in the Parcel constructor.
    dest.writeInt(hideAttribution ? 1 : 0);
    dest.writeInt(hideAppName ? 1 : 0);
    dest.writeInt(hideInstallButton ? 1 : 0);
    dest.writeInt(hideReplyButton ? 1 : 0);
    dest.writeInt(hideOpenButton ? 1 : 0);
  }

  public static final Parcelable.Creator<AttributionVisibility> CREATOR =
      new Parcelable.Creator<AttributionVisibility>() {
        @Override
        public AttributionVisibility createFromParcel(Parcel in) {
          return new AttributionVisibility(in);
        }

        @Override
        public AttributionVisibility[] newArray(int size) {
          return new AttributionVisibility[size];
        }
      };
}
