/*
 * Builds a new SharedPrefsDatabaseSupplier on each get() call. The Context comes from the
 * scope-aware injector, while the process registry, the UI-thread checker and the prefs schema
 * part come from their own getInstance factories, each called with this provider.
 */
package com.facebook.prefs.shared;

import android.content.Context;

import com.facebook.database.process.DatabaseProcessRegistryMethodAutoProvider;
import com.facebook.database.threadchecker.DbThreadCheckerDisallowUiThread;
import com.facebook.inject.AbstractProvider;

public final class SharedPrefsDatabaseSupplierAutoProvider extends AbstractProvider<SharedPrefsDatabaseSupplier> {
  @Override
  public final SharedPrefsDatabaseSupplier get() {
    return createSupplier();
  }

  private SharedPrefsDatabaseSupplier createSupplier() {
    return new SharedPrefsDatabaseSupplier(getScopeAwareInjector().getInstance(Context.class), DatabaseProcessRegistryMethodAutoProvider.getInstance(this), DbThreadCheckerDisallowUiThread.getInstance(this), PrefsDbSchemaPart.getInstance(this));
  }
}
