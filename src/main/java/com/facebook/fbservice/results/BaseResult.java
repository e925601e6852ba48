package com.facebook.fbservice.results;

import android.os.Parcel;

/**
 * Base of fetch results: how fresh the data is and when the client asked for it. Subclasses
 * write these fields first in their parcel (super.writeToParcel, super(parcel)).
 */
public abstract class BaseResult {
  private final DataFreshnessResult freshness;
  private final long clientTimeMs;

  protected BaseResult(DataFreshnessResult freshness, long clientTimeMs) {
    this.freshness = freshness;
    this.clientTimeMs = clientTimeMs;
  }

  protected BaseResult(Parcel source) {
    this.freshness = DataFreshnessResult.valueOf(source.readString());
    this.clientTimeMs = source.readLong();
  }

  public DataFreshnessResult getFreshness() {
    return freshness;
  }

  public long getClientTimeMs() {
    return clientTimeMs;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(freshness.name());
    dest.writeLong(clientTimeMs);
  }
}
