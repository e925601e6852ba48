package com.facebook.search.bootstrap.common;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.DbBootstrapManager;
import com.facebook.search.bootstrap.memory.InMemoryBootstrapManager;

import javax.inject.Inject;

/**
 * Starts both bootstrap stores (the in-memory index and the database) and tells which of them can
 * answer queries.
 */
public class BootstrapCoordinator {
  private final InMemoryBootstrapManager inMemoryBootstrapManager;
  private final DbBootstrapManager dbBootstrapManager;

  public static BootstrapCoordinator getInstance(InjectorLike injector) {
    return new BootstrapCoordinator(
        InMemoryBootstrapManager.getInstance(injector),
        DbBootstrapManager.getInstance(injector));
  }

  @Inject
  public BootstrapCoordinator(
      InMemoryBootstrapManager inMemoryBootstrapManager,
      DbBootstrapManager dbBootstrapManager) {
    this.inMemoryBootstrapManager = inMemoryBootstrapManager;
    this.dbBootstrapManager = dbBootstrapManager;
  }

  /** Loads the in-memory index and fetches or loads the database bootstrap, where still needed. */
  public void initialize() {
    inMemoryBootstrapManager.initialize();
    dbBootstrapManager.initialize();
  }

  public boolean isMemoryIndexReady() {
    return inMemoryBootstrapManager.hasBootstrap();
  }

  public boolean isDbReady() {
    return dbBootstrapManager.hasBootstrap();
  }
}
