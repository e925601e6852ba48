package com.facebook.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A region the device is in (a city, a neighbourhood), as the page that stands for it. Regions come
 * ordered from the most to the least specific.
 */
public class GeoRegion {
  public final long pageId;
  public final String label;

  public GeoRegion(long pageId, String label) {
    this.pageId = pageId;
    this.label = label;
  }

  /**
   * The location a post gets when the user picked no place: the most specific region the device is
   * in, or null when there is none.
   */
  @Nullable
  public static ImplicitLocation createImplicitLocation(ImmutableList<GeoRegion> regions) {
    if (regions == null || regions.isEmpty()) {
      return null;
    }
    GeoRegion region = regions.get(0);
    return new ImplicitLocation(region.pageId, region.label);
  }

  /**
   * A region a post is placed in without the user choosing it.
   */
  public static class ImplicitLocation implements Parcelable {
    public static final Parcelable.Creator<ImplicitLocation> CREATOR =
        new Parcelable.Creator<ImplicitLocation>() {
          @Override
          public ImplicitLocation createFromParcel(Parcel source) {
            return new ImplicitLocation(source.readLong(), source.readString());
          }

          @Override
          public ImplicitLocation[] newArray(int size) {
            return new ImplicitLocation[size];
          }
        };

    public final long pageId;
    public final String label;

    public ImplicitLocation(long pageId, String label) {
      this.pageId = pageId;
      this.label = label;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(pageId);
      dest.writeString(label);
    }
  }
}
