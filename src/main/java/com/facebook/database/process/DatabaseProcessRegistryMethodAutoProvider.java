/*
 * Hands out the injector's DatabaseProcessRegistry; that class is a singleton, so every caller
 * shares one set of registered database names.
 */
package com.facebook.database.process;

import com.facebook.inject.InjectorLike;

/**
 * The process's one {@link DatabaseProcessRegistry}.
 */
public final class DatabaseProcessRegistryMethodAutoProvider {
  private DatabaseProcessRegistryMethodAutoProvider() {
  }

  public static DatabaseProcessRegistry getInstance(InjectorLike injector) {
    return injector.getInstance(DatabaseProcessRegistry.class);
  }
}
