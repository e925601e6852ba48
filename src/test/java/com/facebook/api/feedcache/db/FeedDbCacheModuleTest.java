/*
 * Builds an injector from FeedDbCacheModule plus the application module and checks what it
 * provides. The user-data cleaner set must contain a FeedDbCacheCleaner, and FeedDatabaseSupplier
 * must be one shared instance. Its database must open on a worker thread, at a path ending in
 * feed_db, and must throw IllegalStateException when opened on the test's own thread.
 */
package com.facebook.api.feedcache.db;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FeedDbCacheModuleTest {
  private FbInjector injector;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    // The injector is created again before each test, so the singleton checked below belongs to
    // that test's injector alone.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(FeedDbCacheModule.class),
        new FbApplicationModule(application));
  }

  @Test
  public void theUserDataCleanersIncludeTheFeedDatabaseCleaner() {
    boolean found = false;
    for (IHaveUserData userData : injector.getSet(IHaveUserData.class)) {
      // Using |= keeps found true once any element matches, so the iteration order of the set does
      // not matter.
      found |= userData instanceof FeedDbCacheCleaner;
    }
    assertTrue(found);
  }

  @Test
  public void theFeedDatabaseIsOneSingletonThatOpensOffTheUiThread() throws Exception {
    final FeedDatabaseSupplier supplier = injector.getInstance(FeedDatabaseSupplier.class);
    assertSame(supplier, injector.getInstance(FeedDatabaseSupplier.class));
    // Holds either the opened database or the RuntimeException thrown on the worker, so a
    // failure's text reaches the main thread's assertion message through String.valueOf.
    final AtomicReference<Object> result = new AtomicReference<Object>();
    Thread worker = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          SQLiteDatabase database = supplier.getDatabase();
          // Clearing user data runs on the same worker after the open; if it throws, result holds
          // the exception instead of the database.
          injector.getInstance(FeedDbCacheCleaner.class).clearUserData();
          result.set(database);
        } catch (RuntimeException e) {
          result.set(e);
        }
      }
    });
    worker.start();
    // join waits for the worker to end, which also makes its write to result visible to the reads
    // below.
    worker.join();
    assertTrue(String.valueOf(result.get()), result.get() instanceof SQLiteDatabase);
    assertTrue(((SQLiteDatabase) result.get()).getPath().endsWith("feed_db"));
  }

  @Test(expected = IllegalStateException.class)
  public void theFeedDatabaseIsNotOpenedOnTheUiThread() {
    // This runs on the test's own thread, which the supplier is expected to treat as the UI thread
    // and refuse.
    injector.getInstance(FeedDatabaseSupplier.class).getDatabase();
  }
}
