package com.facebook.orca.contacts.data;

/**
 * What a ranked threads load may use: with allowStale, the service may answer from stale data.
 */
public class RankedThreadsLoader$Params {
  public final boolean allowStale;

  public RankedThreadsLoader$Params(boolean allowStale) {
    this.allowStale = allowStale;
  }
}
