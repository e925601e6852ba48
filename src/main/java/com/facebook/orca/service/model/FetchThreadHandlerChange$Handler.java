package com.facebook.orca.service.model;

/**
 * Where a thread fetch is served from: the memory cache, the database or the server. Each value travels in parcels as its parcelValue.
 */
public enum FetchThreadHandlerChange$Handler {
  CACHE(0),
  DATABASE(1),
  SERVER(2);

  public final int parcelValue;

  FetchThreadHandlerChange$Handler(int parcelValue) {
    this.parcelValue = parcelValue;
  }

  public static FetchThreadHandlerChange$Handler fromParcelValue(int parcelValue) {
    for (FetchThreadHandlerChange$Handler value : values()) {
      if (value.parcelValue == parcelValue) {
        return value;
      }
    }
    throw new IllegalArgumentException("Unknown parcel value " + parcelValue);
  }
}
