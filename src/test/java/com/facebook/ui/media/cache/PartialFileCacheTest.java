/*
 * Plain JUnit in a temporary folder, with no Android runtime. A PartialFileCache sits on
 * ChunkedPartialFileStorage in a "video-cache" folder and uses a size policy that returns a fixed
 * limit, whatever the current size is. The tests write byte ranges into a file of declared length,
 * check the missing ranges and the bytes downloaded, and read from offsets. They also reopen a
 * file through a second cache on the same folder and check that the least recently used file goes
 * once the limit is passed.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.facebook.common.file.FileUtil;
import com.facebook.common.time.Clock;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class PartialFileCacheTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Read by the clock on each call; moving it forward by 60,000 makes later files newer.
   */
  private long now = 1000000000L;
  private File directory;
  private PartialFileCache<Key> cache;

  private final Clock clock = new Clock() {
    @Override
    public long now() {
      return now;
    }
  };

  @Before
  public void setUp() throws IOException {
    directory = folder.newFolder("video-cache");
    // Every cache in these tests has a limit of 150 bytes.
    cache = newCache(150);
  }

  /**
   * Each call makes a new cache over the same directory, so a second instance can find files that
   * the first one stored.
   */
  private PartialFileCache<Key> newCache(final long limit) {
    return new PartialFileCache<Key>(
        new ChunkedPartialFileStorage<Key>(directory, clock, new FileUtil()),
        new SizePolicy() {
          @Override
          public long getSizeLimit(long currentSize) {
            // currentSize is ignored, so the limit never changes.
            return limit;
          }
        });
  }

  @Test
  public void storesPartsAndReadsAcrossThem() throws IOException {
    byte[] content = bytes(100);
    PartialFileStorage$PartialFile file = cache.createFile(new Key("a"), 100);
    // Writes [0,40) and [60,100), leaving [40,60) missing: 80 bytes downloaded.
    write(file, content, 0, 40);
    write(file, content, 60, 100);

    assertEquals(ImmutableList.of(new Range(40, 60)), file.getMissingRanges());
    assertEquals(80, file.getDownloadedBytes());
    // Reading from offset 5 stops where the gap starts, giving the 35 bytes content[5..40).
    assertArrayEquals(Arrays.copyOfRange(content, 5, 40), read(file, 5));

    write(file, content, 40, 60);
    assertEquals(ImmutableList.of(), file.getMissingRanges());
    // Once the gap is filled, a read from 10 runs across all stored parts to the end: 90 bytes.
    assertArrayEquals(Arrays.copyOfRange(content, 10, 100), read(file, 10));
  }

  @Test
  public void findsStoredFileAgain() throws IOException {
    byte[] content = bytes(50);
    write(cache.createFile(new Key("a"), 50), content, 0, 20);

    // A new cache finds "a" in storage with its declared length of 50 and [20,50) still missing.
    PartialFileStorage$PartialFile again = newCache(150).getFile(new Key("a"));
    assertNotNull(again);
    assertEquals(50, again.getLength());
    assertEquals(ImmutableList.of(new Range(20, 50)), again.getMissingRanges());
    assertNull(cache.getFile(new Key("b")));
  }

  @Test
  public void dropsLeastRecentlyUsedFilesOverTheLimit() throws IOException {
    // Each file is 100 bytes; "old" is written at 1,000,000,000 and "new" 60 seconds later.
    write(cache.createFile(new Key("old"), 100), bytes(100), 0, 100);
    now += 60000;
    write(cache.createFile(new Key("new"), 100), bytes(100), 0, 100);
    now += 60000;

    // Creating a third file under the 150-byte limit drops "old", the least recently used, while
    // "new" stays.
    cache.createFile(new Key("third"), 100);

    assertNull(cache.getFile(new Key("old")));
    assertNotNull(cache.getFile(new Key("new")));
  }

  private static byte[] bytes(int length) {
    byte[] content = new byte[length];
    for (int i = 0; i < length; i++) {
      // A fixed pattern, for example content[5] = 38, so data read from a wrong offset does not
      // match.
      content[i] = (byte) (i * 7 + 3);
    }
    return content;
  }

  private static void write(PartialFileStorage$PartialFile file, byte[] content, int start, int end)
      throws IOException {
    // The stream starts at file offset start and writes content from the same index, so file
    // offsets equal array indexes.
    OutputStream os = file.openOutputStream(start);
    try {
      os.write(content, start, end - start);
    } finally {
      os.close();
    }
  }

  /**
   * Reads from offset up to the end of the data that can be read; see the 35-byte read above.
   */
  private static byte[] read(PartialFileStorage$PartialFile file, long offset) throws IOException {
    InputStream in = file.openStream(offset);
    try {
      return ByteStreams.toByteArray(in);
    } finally {
      in.close();
    }
  }

  /**
   * getUri returns null, so only the name from getCacheKey identifies a file.
   */
  private static class Key extends MediaCacheKey {
    private final String name;

    Key(String name) {
      this.name = name;
    }

    @Override
    public Uri getUri() {
      return null;
    }

    @Override
    public String getCacheKey() {
      return name;
    }
  }
}
