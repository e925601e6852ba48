/*
 * Supplies the preferences database as a singleton. It opens it under the name "prefs_db" with
 * PrefsDbSchemaPart as its single schema part, and leaves everything else to
 * AbstractDatabaseSupplier.
 */
package com.facebook.prefs.shared;

import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.database.supplier.AbstractDatabaseSupplier;
import com.facebook.database.threadchecker.DbThreadChecker;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPrefsDatabaseSupplier extends AbstractDatabaseSupplier {
  @Inject
  public SharedPrefsDatabaseSupplier(Context context, AndroidThreadUtil androidThreadUtil, DatabaseProcessRegistry dbProcessRegistry, PrefsDbSchemaPart schemaPart) {
    super(context, androidThreadUtil, dbProcessRegistry, ImmutableList.of(schemaPart), "prefs_db");
  }

  /**
   * An alternative, non-injected constructor that gives the base class a DbThreadChecker instead
   * of an AndroidThreadUtil; it keeps the same schema part and database name.
   */
  public SharedPrefsDatabaseSupplier(Context context, DatabaseProcessRegistry dbProcessRegistry, DbThreadChecker dbThreadChecker, PrefsDbSchemaPart schemaPart) {
    super(context, dbProcessRegistry, dbThreadChecker, ImmutableList.of(schemaPart), "prefs_db");
  }
}
