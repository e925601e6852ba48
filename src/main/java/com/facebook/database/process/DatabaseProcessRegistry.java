package com.facebook.database.process;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The databases that this process has opened, by name. Each database supplier registers its
 * database when it first opens it.
 */
@Singleton
public class DatabaseProcessRegistry {
  private final Set<String> databaseNames = new HashSet<String>();

  @Inject
  public DatabaseProcessRegistry() {
  }

  public synchronized void registerDatabase(String databaseName) {
    databaseNames.add(databaseName);
  }
}
