package com.facebook.search.bootstrap.db.data;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class BootstrapDatabaseSupplierAutoProvider extends AbstractProvider<BootstrapDatabaseSupplier> {
  /**
   * Builds a new supplier on every call; sharing comes from the Singleton scope in the binding.
   */
  @Override
  public BootstrapDatabaseSupplier get() {
    return new BootstrapDatabaseSupplier(getInjector().getInstance(Context.class));
  }
}
