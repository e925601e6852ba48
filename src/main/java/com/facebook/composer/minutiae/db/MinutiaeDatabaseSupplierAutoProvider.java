package com.facebook.composer.minutiae.db;

import com.facebook.inject.AbstractProvider;

/**
 * Builds a new supplier on every call; sharing comes from the Singleton scope in the binding.
 */
public final class MinutiaeDatabaseSupplierAutoProvider
    extends AbstractProvider<MinutiaeDatabaseSupplier> {
  @Override
  public MinutiaeDatabaseSupplier get() {
    return MinutiaeDatabaseSupplier.getInstance(this);
  }
}
