/*
 * Supplies the "timeline_db" database built from the timeline schema part, and caps its size
 * according to free internal storage. The cap is decided on the first getMaxDatabaseSize call and
 * reused by every later call.
 */
package com.facebook.timeline.cache.db;

import android.content.Context;

import com.facebook.common.file.StatFsHelper;
import com.facebook.database.advancedsupplier.AdvancedAbstractDatabaseSupplier;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.facebook.database.userchecker.DbUserChecker;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class TimelineDatabaseSupplier extends AdvancedAbstractDatabaseSupplier {
  private final StatFsHelper statFsHelper;

  /**
   * Zero means "not yet computed"; the first getMaxDatabaseSize call replaces it with a non-zero
   * cap, which is never recomputed afterwards.
   */
  private long cachedMaxSize = 0;

  @Inject
  public TimelineDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry databaseProcessRegistry,
      DbThreadChecker dbThreadChecker,
      DbUserChecker dbUserChecker,
      TimelineDbSchemaPart timelineDbSchemaPart,
      StatFsHelper statFsHelper) {
    super(context, databaseProcessRegistry, dbThreadChecker, dbUserChecker, ImmutableList.of(
              timelineDbSchemaPart),
          "timeline_db");

    this.statFsHelper = statFsHelper;
  }

  @Override
  protected int getSizeMargin() {
    // Returns 51,200 (50 × 1024) as the size margin the base supplier uses.
    return 50 * 1024;
  }

  @Override
  public long getMaxDatabaseSize() {
    if (cachedMaxSize == 0) {
      // Use the smaller limit when less than 200 MB of internal storage is free.
      final long availableMegabytes =
          statFsHelper.getAvailableBytes(StatFsHelper.StorageType.INTERNAL) / (1024 * 1024);
      if (availableMegabytes < 200) {
        cachedMaxSize = 2 * 1024 * 1024;
      } else {
        cachedMaxSize = 6 * 1024 * 1024;
      }
    }
    return cachedMaxSize;
  }
}
