/*
 * Closed set of dispositions held as shared constants. They travel through Parcels by name and
 * come back as the same instances, so they can be compared with ==.
 */
package com.facebook.fbservice.results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a fetch found its data, and whether it found any.
 */
public class DataFetchDisposition implements Parcelable {
  public static final DataFetchDisposition FROM_SERVER = new DataFetchDisposition("FROM_SERVER", true);
  public static final DataFetchDisposition FROM_IN_MEMORY_CACHE =
      new DataFetchDisposition("FROM_IN_MEMORY_CACHE", true);
  public static final DataFetchDisposition FROM_CACHE_UP_TO_DATE =
      new DataFetchDisposition("FROM_CACHE_UP_TO_DATE", true);
  public static final DataFetchDisposition FROM_CACHE_STALE =
      new DataFetchDisposition("FROM_CACHE_STALE", true);
  /** The fetch ran and there was nothing to find. */
  public static final DataFetchDisposition EMPTY = new DataFetchDisposition("EMPTY", false);
  /** The fetch did not get any data. */
  public static final DataFetchDisposition NO_DATA = new DataFetchDisposition("NO_DATA", false);

  /**
   * Lookup table for CREATOR. A new constant must be added here too, or unparcelling it throws.
   */
  private static final DataFetchDisposition[] ALL = {
      FROM_SERVER, FROM_IN_MEMORY_CACHE, FROM_CACHE_UP_TO_DATE, FROM_CACHE_STALE, EMPTY, NO_DATA};

  public static final Creator<DataFetchDisposition> CREATOR =
      new Creator<DataFetchDisposition>() {
        @Override
        public DataFetchDisposition createFromParcel(Parcel source) {
          // Linear search by name. Example: "FROM_CACHE_STALE" returns the FROM_CACHE_STALE
          // constant, while an unknown or null name throws IllegalArgumentException.
          String name = source.readString();
          for (DataFetchDisposition disposition : ALL) {
            if (disposition.name.equals(name)) {
              return disposition;
            }
          }
          throw new IllegalArgumentException("Unknown disposition " + name);
        }

        @Override
        public DataFetchDisposition[] newArray(int size) {
          return new DataFetchDisposition[size];
        }
      };

  private final String name;
  public final boolean hasData;

  /**
   * The private constructor keeps the set limited to the constants above.
   */
  private DataFetchDisposition(String name, boolean hasData) {
    this.name = name;
    this.hasData = hasData;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the name is written; hasData comes back from the matching constant.
    dest.writeString(name);
  }
}
