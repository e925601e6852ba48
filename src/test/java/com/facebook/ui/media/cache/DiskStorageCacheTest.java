/*
 * Drives a DiskStorageCache in a "test" folder with a clock that returns the mutable field now.
 * Advancing now between calls gives each insert and probe its own time. One test shows that the
 * least recently used entry is dropped when a third 400 KB entry arrives. The other starts a
 * second insert of the same key from inside the first writer and checks that the first writer's
 * bytes are kept.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class DiskStorageCacheTest {
  /**
   * 400 * 1024 = 409,600 bytes; three entries make 1,228,800 bytes, and the first test expects
   * only two of them to stay.
   */
  private static final int ENTRY_BYTES = 400 * 1024;

  /**
   * Starts at 1,000,000 and is moved forward by the tests; the anonymous clock reads it on each
   * call.
   */
  private long now = 1000000L;
  private DiskStorageCache<Key> cache;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    Clock clock = new Clock() {
      @Override
      public long now() {
        return now;
      }
    };
    CacheEventLogger logger = new DefaultCacheEventLogger(new FbErrorReporterImpl());
    cache = new DiskStorageCache<Key>(
        new DefaultDiskStorageSupplier(application, false, "test", clock, logger),
        new CacheTracker.Factory(new CacheCounters(), null, RealtimeSinceBootClock.getInstance()),
        clock,
        "test",
        new DiskStorageCache.Params(0L, 1024 * 1024L, 2 * 1024 * 1024L),
        logger);
  }

  @Test
  public void theLeastRecentlyUsedEntriesGoWhenTheCachePassesItsSize() throws IOException {
    insert("a");
    now += 1000;
    insert("b");
    now += 1000;
    // The probe moves a's last use to 1,002,000, after b's insert at 1,001,000, so b becomes the
    // oldest.
    assertTrue(cache.probe(new Key("a")));  // a is now used more recently than b
    now += 1000;
    // c is written at 1,003,000; b, the least recently used entry, is the one expected to go.
    insert("c");

    assertTrue(cache.hasKey(new Key("a")));
    assertFalse(cache.hasKey(new Key("b")));
    assertTrue(cache.hasKey(new Key("c")));
    // c keeps all of its 409,600 bytes.
    assertEquals(ENTRY_BYTES, cache.getResource(new Key("c")).size());
    assertNull(cache.getResource(new Key("b")));
  }

  @Test
  public void aSecondWriterOfAKeyWhileTheFirstStillWritesFailsNeither() throws IOException {
    final Key key = new Key("photo");
    // The outer writer flushes "fir", the inner insert of the same key runs to its end, then the
    // outer writer adds "st". The stored file must read "first" and neither insert may throw.
    cache.insert(key, new WriterCallback() {
      @Override
      public void write(OutputStream os) throws IOException {
        os.write("fir".getBytes());
        os.flush();
        // The same picture fetched again while this fetch still writes it.
        cache.insert(key, new WriterCallback() {
          @Override
          public void write(OutputStream second) throws IOException {
            second.write("second".getBytes());
          }
        });
        os.write("st".getBytes());
      }
    });

    assertEquals("first",
        new String(ByteStreams.toByteArray(cache.getResource(key).openStream())));
  }

  /**
   * Writes ENTRY_BYTES zero bytes under the given name.
   */
  private void insert(String name) {
    cache.insert(new Key(name), new WriterCallback() {
      @Override
      public void write(OutputStream os) throws IOException {
        os.write(new byte[ENTRY_BYTES]);
      }
    });
  }

  /**
   * The cache key is the bare name; the url adds a fixed prefix to it.
   */
  private static class Key extends MediaCacheKey {
    private final String name;

    Key(String name) {
      this.name = name;
    }

    @Override
    public Uri getUri() {
      return Uri.parse("https://example.test/" + name);
    }

    @Override
    public String getCacheKey() {
      return name;
    }
  }
}
