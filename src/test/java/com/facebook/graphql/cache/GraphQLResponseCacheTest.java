/*
 * Exercises GraphQLResponseCache over a real database supplier: storing a response with tags,
 * reading it back under a max age, and evicting over a size budget. A Clock that returns the field
 * now lets a test move time by adding to it. Every cache and database call is sent to one
 * single-thread worker and waited for. tagRows counts rows in the tags table with its own SQL, so
 * the checks do not depend on the cache's reading code.
 */
package com.facebook.graphql.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.facebook.cache.CacheSyndicator;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.json.FbJsonUtil;
import com.facebook.common.time.Clock;
import com.facebook.database.process.DatabaseProcessRegistry;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cache's database may not be used from the UI thread, so each step runs on a worker.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphQLResponseCacheTest {
  /**
   * One thread, so the submitted steps run strictly one after another in the order the test gives
   * them.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  /**
   * Read by the clock below; the tests add 1000 for each second they move time forward.
   */
  private long now = 1000000L;
  private GraphQLResponseCacheDatabaseSupplier supplier;
  private GraphQLResponseCache cache;

  @Before
  public void setUp() {
    supplier = new GraphQLResponseCacheDatabaseSupplier(
        RuntimeEnvironment.getApplication(),
        new DefaultAndroidThreadUtil(),
        new DatabaseProcessRegistry(),
        new GraphQLResponseDbSchemaPart());
    cache = new GraphQLResponseCache(
        supplier,
        new SmileFactory(),
        new FbJsonUtil(),
        new CacheSyndicator(),
        new Clock() {
          @Override
          public long now() {
            return now;
          }
        });
  }

  @After
  public void tearDown() {
    worker.shutdownNow();
  }

  private <T> T onWorker(Callable<T> callable) throws Exception {
    // Blocks until the callable has run on the worker; an exception it throws comes back wrapped
    // in ExecutionException.
    return worker.submit(callable).get();
  }

  /**
   * Counts the tag rows stored for one query key; each tag given at insert is expected as one row.
   */
  private int tagRows(final String key) throws Exception {
    return onWorker(new Callable<Integer>() {
      @Override
      public Integer call() {
        Cursor cursor = supplier.getDatabase().rawQuery(
            "SELECT COUNT(*) FROM tags WHERE query_key=?", new String[] {key});
        // The cursor is closed even when reading the count fails.
        try {
          cursor.moveToFirst();
          return cursor.getInt(0);
        } finally {
          cursor.close();
        }
      }
    });
  }

  @Test
  public void aStoredResponseIsReadBackUntilItIsOlderThanTheMaxAge() throws Exception {
    onWorker(new Callable<Void>() {
      @Override
      public Void call() {
        cache.insertWithTags("q1", new byte[] {1, 2}, new byte[] {3}, ImmutableList.of("t"));
        return null;
      }
    });
    // Now 30 seconds after the insert, inside the 60-second max age used below.
    now += 30 * 1000;

    GraphQLResponseCache$CacheResult<byte[], byte[]> result = onWorker(
        new Callable<GraphQLResponseCache$CacheResult<byte[], byte[]>>() {
          @Override
          public GraphQLResponseCache$CacheResult<byte[], byte[]> call() {
            return cache.getCachedResult("q1", 60);
          }
        });
    assertNotNull(result);
    assertArrayEquals(new byte[] {1, 2}, result.getData());
    assertArrayEquals(new byte[] {3}, result.getHeaders());
    // The update time is the clock value at insert, not at this read.
    assertEquals(1000000L, result.getUpdateTime());
    assertEquals(1, tagRows("q1"));

    // Now 90 seconds after the insert, past the 60-second max age, so the read gives null; the
    // read with a max age of 0 after it still finds the entry, so 0 does not expire it here.
    now += 60 * 1000;
    assertNull(onWorker(new Callable<Object>() {
      @Override
      public Object call() {
        return cache.getCachedResult("q1", 60);
      }
    }));
    assertNotNull(onWorker(new Callable<Object>() {
      @Override
      public Object call() {
        return cache.getCachedResult("q1", 0);
      }
    }));
  }

  @Test
  public void evictingOverTheBudgetDropsTheOldestResponseWithItsTags() throws Exception {
    onWorker(new Callable<Void>() {
      @Override
      public Void call() {
        cache.insertWithTags("old", new byte[100], new byte[0], ImmutableList.of("a"));
        // The older entry gets an update time 1000 earlier, which is why eviction picks it rather
        // than the newer one.
        now += 1000;
        cache.insertWithTags("new", new byte[100], new byte[0], ImmutableList.of("b"));
        // Just over the budget: the share to remove rounds down to none, plus the one always
        // removed.
        cache.maxSizeBytes = cache.getDatabaseSize() - 1;
        cache.evictToBudget();
        return null;
      }
    });

    // Only one of the two entries is left after eviction.
    assertEquals(1, (int) onWorker(new Callable<Integer>() {
      @Override
      public Integer call() {
        return cache.getEntryCount();
      }
    }));
    assertNull(onWorker(new Callable<Object>() {
      @Override
      public Object call() {
        return cache.getCachedResult("old", 0);
      }
    }));
    // The evicted entry's tag rows go with it, while the surviving entry keeps its tag.
    assertEquals(0, tagRows("old"));
    assertEquals(1, tagRows("new"));
  }
}
