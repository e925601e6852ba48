package com.facebook.orca.service.model;

/**
 * Why a thread fetch moved on to the next source. Each value travels in parcels as its parcelValue.
 */
public enum FetchThreadHandlerChange$ChangeReason {
  NOT_IN_MEMORY_CACHE(0),
  NOT_MOSTLY_CACHED(1),
  NEED_MORE_RECENT_MESSAGES(2),
  NEED_OLDER_MESSAGES(3);

  public final int parcelValue;

  FetchThreadHandlerChange$ChangeReason(int parcelValue) {
    this.parcelValue = parcelValue;
  }

  public static FetchThreadHandlerChange$ChangeReason fromParcelValue(int parcelValue) {
    for (FetchThreadHandlerChange$ChangeReason value : values()) {
      if (value.parcelValue == parcelValue) {
        return value;
      }
    }
    throw new IllegalArgumentException("Unknown parcel value " + parcelValue);
  }
}
