/*
 * Pairs a loaded data pack with the source it came from; both fields are final and kept as given,
 * with no null check.
 */
package com.facebook.orca.contacts.data;

import com.facebook.orca.cache.RankedThreadsDataPack;

/**
 * The loaded threads and where they came from.
 */
public class RankedThreadsLoader$Results {
  public final RankedThreadsLoader$DataSource dataSource;
  public final RankedThreadsDataPack dataPack;

  public RankedThreadsLoader$Results(
      RankedThreadsLoader$DataSource dataSource, RankedThreadsDataPack dataPack) {
    this.dataSource = dataSource;
    this.dataPack = dataPack;
  }
}
