package com.facebook.database.threadchecker;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The database thread checkers: by default a database may not be used from the UI thread;
 * under {@link AllowAnyThread}, from any thread.
 */
public class DbThreadCheckerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(DbThreadChecker.class).to(DbThreadCheckerDisallowUiThread.class);
    bind(DbThreadChecker.class).annotatedWith(AllowAnyThread.class)
        .toInstance(DbThreadChecker_AllowAnyThreadMethodAutoProvider.getInstance());
  }
}
