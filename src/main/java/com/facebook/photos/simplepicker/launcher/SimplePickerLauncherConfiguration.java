/*
 * Carries the simple picker's launch settings through an Intent extra: a caller fills a Builder,
 * build() copies its values into final fields, and Android rebuilds the object from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor must keep one order: the action's
 * name, singleSelect as an int, photosOnly as an int, then the source's name or null.
 */
package com.facebook.photos.simplepicker.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.photos.simplepicker.SimplePickerConstants;
import com.facebook.photos.simplepicker.SimplePickerSource;

/**
 * How the simple picker is opened: what it does with the picks, whether one or many may be
 * picked, whether videos are offered, and who opened it.
 */
public class SimplePickerLauncherConfiguration implements Parcelable {
  /**
   * Android looks this field up by name when it reads the object back, as getParcelableExtra does.
   */
  public static final Parcelable.Creator<SimplePickerLauncherConfiguration> CREATOR =
      new Parcelable.Creator<SimplePickerLauncherConfiguration>() {
        @Override
        public SimplePickerLauncherConfiguration createFromParcel(Parcel in) {
          return new SimplePickerLauncherConfiguration(in);
        }

        @Override
        public SimplePickerLauncherConfiguration[] newArray(int size) {
          return new SimplePickerLauncherConfiguration[size];
        }
      };

  public final SimplePickerConstants.Action action;
  public final boolean singleSelect;
  public final boolean photosOnly;
  public final SimplePickerSource source;

  SimplePickerLauncherConfiguration(Builder builder) {
    this.action = builder.action;
    this.singleSelect = builder.singleSelect;
    this.photosOnly = builder.photosOnly;
    this.source = builder.source;
  }

  SimplePickerLauncherConfiguration(Parcel in) {
    // The action travels by its enum name, not its ordinal, so reordering the enum keeps old
    // parcels readable; a name that no longer exists makes valueOf throw.
    this.action = SimplePickerConstants.Action.valueOf(in.readString());
    // Written as 1 or 0; any other int reads as false.
    this.singleSelect = in.readInt() == 1;
    this.photosOnly = in.readInt() == 1;
    String sourceName = in.readString();
    // A null source was written as a null string and comes back as null.
    this.source = sourceName == null ? null : SimplePickerSource.valueOf(sourceName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Must follow the same order as the Parcel constructor reads.
    out.writeString(action.name());
    out.writeInt(singleSelect ? 1 : 0);
    out.writeInt(photosOnly ? 1 : 0);
    out.writeString(source == null ? null : source.name());
  }

  /** Starts from many picks of photos and videos, with no action. */
  public static class Builder {
    /**
     * The other flags start false and the source null, so an untouched Builder allows many picks
     * of photos and videos from no named source.
     */
    private SimplePickerConstants.Action action = SimplePickerConstants.Action.NONE;
    private boolean singleSelect;
    private boolean photosOnly;
    private SimplePickerSource source;

    public Builder setAction(SimplePickerConstants.Action action) {
      this.action = action;
      return this;
    }

    /**
     * There is no way to set it back to false, so a Builder's choice only ever tightens.
     */
    public Builder setSingleSelect() {
      this.singleSelect = true;
      return this;
    }

    public Builder setPhotosOnly() {
      this.photosOnly = true;
      return this;
    }

    public Builder setSource(SimplePickerSource source) {
      this.source = source;
      return this;
    }

    public SimplePickerLauncherConfiguration build() {
      return new SimplePickerLauncherConfiguration(this);
    }
  }
}
