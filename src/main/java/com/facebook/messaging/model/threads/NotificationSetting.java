/*
 * Models a notification setting that is stored and parcelled as a single long. fromPrefValue maps
 * 0, -1 and Long.MAX_VALUE to the three shared constants, and any other value to a new enabled
 * setting muted until that second. toPrefValue reverses the mapping. writeToParcel and CREATOR
 * reuse this pair, so a parcelled setting comes back equal to the one written.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

/**
 * Whether notifications are on and, if muted for a while, the second the mute ends (-1: no mute
 * time). Stored in preferences as one long: 0 for DEFAULT, -1 for DISABLED, otherwise the second
 * the mute ends.
 */
public class NotificationSetting implements Parcelable {

  public static final NotificationSetting DEFAULT = new NotificationSetting(true, -1L);
  public static final NotificationSetting DISABLED = new NotificationSetting(false, -1L);
  /** Muted with no end set. */
  public static final NotificationSetting MUTED = new NotificationSetting(true, Long.MAX_VALUE);

  private final boolean enabled;
  private final long mutedUntilSeconds;

  private NotificationSetting(boolean enabled, long mutedUntilSeconds) {
    this.enabled = enabled;
    this.mutedUntilSeconds = mutedUntilSeconds;
  }

  public static NotificationSetting fromPrefValue(long prefValue) {
    if (prefValue == 0L) {
      return DEFAULT;
    }
    if (prefValue == -1L) {
      return DISABLED;
    }
    if (prefValue == Long.MAX_VALUE) {
      return MUTED;
    }
    // Example: a pref value of 1500 gives an enabled setting with mutedUntilSeconds 1500, and
    // toPrefValue returns 1500 again.
    return new NotificationSetting(true, prefValue);
  }

  public long toPrefValue() {
    if (!enabled) {
      return -1L;
    }
    // An enabled setting with no mute time (-1) is stored as 0, so fromPrefValue returns DEFAULT;
    // -1 is kept for DISABLED.
    return mutedUntilSeconds == -1L ? 0L : mutedUntilSeconds;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public long getMutedUntilSeconds() {
    return mutedUntilSeconds;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof NotificationSetting)) {
      return false;
    }
    NotificationSetting other = (NotificationSetting) o;
    // Compares fields, not identity, so a setting that fromPrefValue builds anew equals another
    // built from the same value; instanceof also makes equals(null) false.
    return enabled == other.enabled && mutedUntilSeconds == other.mutedUntilSeconds;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(enabled, mutedUntilSeconds);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(toPrefValue());
  }

  public static final Parcelable.Creator<NotificationSetting> CREATOR = new Parcelable.Creator<NotificationSetting>() {
    @Override
    public NotificationSetting createFromParcel(Parcel source) {
      return fromPrefValue(source.readLong());
    }

    @Override
    public NotificationSetting[] newArray(int size) {
      return new NotificationSetting[size];
    }
  };
}
