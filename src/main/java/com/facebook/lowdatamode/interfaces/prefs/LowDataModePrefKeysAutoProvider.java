/*
 * Gives the injector a new LowDataModePrefKeys on every get(), through the constructor that this
 * package can reach.
 */
package com.facebook.lowdatamode.interfaces.prefs;

import com.facebook.inject.AbstractProvider;

public final class LowDataModePrefKeysAutoProvider extends AbstractProvider<LowDataModePrefKeys> {
  @Override
  public LowDataModePrefKeys get() {
    return new LowDataModePrefKeys();
  }
}
