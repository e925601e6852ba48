/*
 * Builds SharedPrefsDatabaseSupplier for the injector, using its AndroidThreadUtil constructor.
 * The Context is taken from the root injector, while the other three dependencies come from this
 * provider's own injector.
 */
package com.facebook.prefs.shared;

import android.content.Context;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.facebook.inject.AbstractProvider;

public final class SharedPrefsDatabaseSupplierAutoProvider extends AbstractProvider<SharedPrefsDatabaseSupplier> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public SharedPrefsDatabaseSupplier createInstance() {
    return new SharedPrefsDatabaseSupplier(getRootInjector().getInstance(Context.class), getInstance(AndroidThreadUtil.class), getInstance(DatabaseProcessRegistry.class), getInstance(PrefsDbSchemaPart.class));
  }
}
