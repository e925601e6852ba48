/*
 * Carries the settings for one place-picker search and passes them through intents as a
 * Parcelable. Defaults are an empty query, STATUS search, filter "nothing", no location and both
 * flags false. writeToParcel and readFromParcel must agree field by field; searchType and location
 * are each preceded by a 0/1 presence int. isPrefetch is not parcelled, so an unparcelled copy
 * reads false.
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.places.checkin.ipc.SearchType;

import javax.annotation.Nullable;

/**
 * Parameters to for fetching query which can be used in a Parcelable.
 */
public class PlacePickerFetchParams implements Parcelable {
  private String query = "";
  @Nullable private Location location;
  private SearchType searchType = SearchType.STATUS;
  private String filter = "nothing";
  private boolean skipLocation = false;
  private boolean ignoreCache = false;
  /**
   * Whether the search runs ahead of the user's need (a prefetch) rather than for a picker on
   * screen. Not written to a parcel.
   */
  private boolean isPrefetch = false;

  public PlacePickerFetchParams() {}

  public PlacePickerFetchParams(Parcel in) {
    readFromParcel(in);
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public SearchType getSearchType() {
    return searchType;
  }

  public void setSearchType(SearchType searchType) {
    this.searchType = searchType;
  }

  public String getFilter() {
    return filter;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

  public void setSkipLocation(boolean skipLocation) {
    this.skipLocation = skipLocation;
  }

  public boolean isSkipLocation() {
    return skipLocation;
  }
  public boolean isIgnoreCache() {
    return ignoreCache;
  }

  public void setIgnoreCache(boolean ignoreCache) {
    this.ignoreCache = ignoreCache;
  }

  public boolean isPrefetch() {
    return isPrefetch;
  }

  public void setIsPrefetch(boolean isPrefetch) {
    this.isPrefetch = isPrefetch;
  }

  @Override
  public String toString() {
    // Shows only the query, location and search type; filter and the flags are left out.
    return "[" + query + "," + location + "," + searchType + "]";
  }

  /* Parcelable implementation */

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match readFromParcel exactly: query, filter, skipLocation, ignoreCache,
    // searchType, then location.
    dest.writeString(query);
    // A null filter is written as "", and readFromParcel turns "" back into null, so a filter of
    // "" also comes back as null.
    dest.writeString(filter == null ? "" : filter);
    dest.writeInt(skipLocation ? 1 : 0);
    dest.writeInt(ignoreCache ? 1 : 0);
    if (searchType == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      // Written by ordinal, so reordering the SearchType constants changes what a parcelled value
      // reads back as.
      dest.writeInt(searchType.ordinal());
    }
    if (location == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      // Written with Location's own writer, which readFromParcel matches with Location.CREATOR.
      location.writeToParcel(dest, flags);
    }
  }

  public static final Parcelable.Creator<PlacePickerFetchParams> CREATOR
      = new Creator<PlacePickerFetchParams>() {

    @Override
    public PlacePickerFetchParams createFromParcel(Parcel source) {
      // Parcelable needs this static CREATOR; it delegates to the Parcel constructor.
      return new PlacePickerFetchParams(source);
    }

    @Override
    public PlacePickerFetchParams[] newArray(int size) {
      return new PlacePickerFetchParams[size];
    }
  };


  private void readFromParcel(Parcel in) {
    query = in.readString();
    filter = in.readString();
    if (filter.equals("")) {
      filter = null;
    }
    skipLocation = in.readInt() != 0;
    ignoreCache = in.readInt() != 0;
    // When the presence int is 0 the field keeps its STATUS default, so a params written with a
    // null searchType reads back as STATUS.
    if (in.readInt() != 0) {
      searchType = SearchType.values()[in.readInt()];
    }
    // When the presence int is 0, location stays null.
    if (in.readInt() != 0) {
      location = Location.CREATOR.createFromParcel(in);
    }
  }
}
