/*
 * Supplies the SQLite database named "places", built from the one schema part given, with the
 * process registry and thread checker passed on to the base supplier.
 */
package com.facebook.places.db;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

/**
 * The database of the places screens, named "places".
 */
public class PlacesDatabaseSupplier extends AbstractDatabaseSupplier {
  public PlacesDatabaseSupplier(
      Context context,
      DatabaseProcessRegistry processRegistry,
      DbThreadChecker threadChecker,
      PlacesDbSchemaPart schemaPart) {
    super(context, processRegistry, threadChecker, ImmutableList.of(schemaPart), "places");
  }
}
