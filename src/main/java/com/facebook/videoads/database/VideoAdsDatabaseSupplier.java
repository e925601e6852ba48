/*
 * Supplies the one "videoads" database for the injector, handing the context, process registry,
 * thread checker and the video ads schema part to the base supplier.
 */
package com.facebook.videoads.database;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The database that holds the video ads table, named "videoads".
 */
@Singleton
public class VideoAdsDatabaseSupplier extends AbstractDatabaseSupplier {
  @Inject
  public VideoAdsDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry processRegistry,
      DbThreadChecker threadChecker,
      VideoAdsDbSchemaPart schemaPart) {
    // The schema list holds this one part only, and the name passed last is the database's name.
    super(context, processRegistry, threadChecker, ImmutableList.of(schemaPart), "videoads");
  }
}
