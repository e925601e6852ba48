/*
 * Builds a DiskStorageCache through its long constructor: the size Params come from providers, and
 * a DataUsageCounters counts written bytes under "audiocache_write". Two 600-byte entries are
 * inserted one second apart. The test checks that both writes are counted and that only the newer
 * entry is still stored.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.facebook.analytics.DataUsageCounters;
import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.common.util.TriState;
import com.google.inject.util.Providers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class DiskStorageCacheWriteCountTest {
  /**
   * Read by the local clock; moving it forward makes the second insert newer than the first.
   */
  private long now = 1000000L;

  @Test
  public void writtenBytesAreCountedAndTheSizeFromTheProviderIsKept() throws IOException {
    Application application = RuntimeEnvironment.getApplication();
    Clock clock = new Clock() {
      @Override
      public long now() {
        return now;
      }
    };
    CacheEventLogger logger = new DefaultCacheEventLogger(new FbErrorReporterImpl());
    DataUsageCounters counters = new DataUsageCounters(null);
    // The Params take provider-wrapped values, 1000 and 2000, and TriState.NO; the cache reads the
    // sizes it keeps from these providers.
    DiskStorageCache<Key> cache = new DiskStorageCache<Key>(
        new DefaultDiskStorageSupplier(application, false, "audio_test", clock, logger),
        new FbErrorReporterImpl(),
        null,
        new CacheTracker.Factory(new CacheCounters(), null, RealtimeSinceBootClock.getInstance()),
        clock,
        "audio_test",
        new DiskStorageCache.Params(0L, Providers.of(1000L), Providers.of(2000L),
            Providers.of(TriState.NO)),
        logger,
        counters,
        "audiocache_write",
        null,
        null);

    // 600 + 600 = 1,200 bytes are written in all, and the test expects the older entry to go,
    // leaving 600.
    insert(cache, "a", 600);
    now += 1000;
    insert(cache, "b", 600);

    // The counter counts both writes, 1,200 bytes, even though a is later dropped.
    assertEquals(1200, counters.get("audiocache_write"));
    assertFalse(cache.hasKey(new Key("a")));
    assertTrue(cache.hasKey(new Key("b")));
  }

  /**
   * Static and given the cache as an argument, since here the cache is a local of the test.
   */
  private static void insert(DiskStorageCache<Key> cache, String name, final int bytes) {
    cache.insert(new Key(name), new WriterCallback() {
      @Override
      public void write(OutputStream os) throws IOException {
        os.write(new byte[bytes]);
      }
    });
  }

  private static class Key extends MediaCacheKey {
    private final String name;

    Key(String name) {
      this.name = name;
    }

    @Override
    public Uri getUri() {
      return Uri.parse("test://" + name);
    }

    @Override
    public String getCacheKey() {
      return name;
    }
  }
}
