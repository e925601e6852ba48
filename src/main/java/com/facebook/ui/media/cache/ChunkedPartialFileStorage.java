/*
 * Stores partly downloaded files on disk as chunks, so a download can resume and be read before it
 * finishes. createFile starts an entry folder and writes the meta file; getFile finds it again by
 * checking the key in meta; each ChunkedFile then writes chunk files named by their start offset
 * and reads them back. getRanges merges the chunks into stored stretches, and openStream,
 * getOffset, getDownloadedBytes and getMissingRanges all work from those stretches. The storage
 * methods are synchronized on the storage; eviction removes whole entry folders by the
 * modification time that getFile, createFile and writes refresh.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.file.FileUtil;
import com.facebook.common.time.Clock;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.annotation.Nullable;

/**
 * Keeps each file in a folder of its own under the storage folder: a "meta" file with the key and
 * the total length, and one chunk file for each stretch written, named by the offset it starts
 * at. The folder's modification time is the file's last use.
 */
public class ChunkedPartialFileStorage<KeyT extends MediaCacheKey>
    implements PartialFileStorage<KeyT> {
  /**
   * Holds two lines, the full cache key and the total length; its name does not start with
   * CHUNK_PREFIX, so listChunks never counts it.
   */
  private static final String META_FILE = "meta";
  /**
   * A chunk is named by this prefix and its start offset in decimal, for example "c4096" for a
   * chunk that begins at byte 4096.
   */
  private static final String CHUNK_PREFIX = "c";
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final File directory;
  private final Clock clock;
  private final FileUtil fileUtil;

  public ChunkedPartialFileStorage(File directory, Clock clock, FileUtil fileUtil) {
    this.directory = directory;
    this.clock = clock;
    this.fileUtil = fileUtil;
  }

  @Override
  @Nullable
  public synchronized PartialFileStorage$PartialFile getFile(KeyT key) {
    File entry = getEntryDirectory(key);
    File meta = new File(entry, META_FILE);
    if (!meta.isFile()) {
      return null;
    }
    try {
      List<String> lines = Files.readLines(meta, UTF_8);
      // Folder names come from a hash, so two keys can share one folder; comparing the stored key
      // rejects the other key's file.
      if (lines.size() < 2 || !lines.get(0).equals(key.getCacheKey())) {
        return null;
      }
      long length = Long.parseLong(lines.get(1));
      touch(entry);
      return new ChunkedFile(entry, length);
    } catch (IOException | NumberFormatException e) {
      return null;
    }
  }

  @Override
  public synchronized PartialFileStorage$PartialFile createFile(KeyT key, long length)
      throws IOException {
    File entry = getEntryDirectory(key);
    // Removes the chunks of any earlier download under this folder so that they cannot be taken as
    // part of the new file.
    fileUtil.deleteContents(entry);
    fileUtil.ensureDirectory(entry);
    Files.write(key.getCacheKey() + "\n" + length + "\n", new File(entry, META_FILE), UTF_8);
    touch(entry);
    return new ChunkedFile(entry, length);
  }

  @Override
  public synchronized long getSize() {
    // Counts chunk bytes only; meta files and folder overhead are left out.
    long size = 0;
    for (File entry : listEntries()) {
      for (File chunk : listChunks(entry)) {
        size += chunk.length();
      }
    }
    return size;
  }

  @Override
  public synchronized boolean removeLeastRecentlyUsed() {
    File oldest = null;
    for (File entry : listEntries()) {
      // touch() keeps folder times current, so the smallest time is the entry least recently read
      // or written.
      if (oldest == null || entry.lastModified() < oldest.lastModified()) {
        oldest = entry;
      }
    }
    if (oldest == null) {
      return false;
    }
    fileUtil.deleteContents(oldest);
    // File.delete removes only an empty folder, so its contents go first.
    oldest.delete();
    return true;
  }

  @Override
  public synchronized void clearAll() {
    fileUtil.deleteContents(directory);
  }

  private File getEntryDirectory(KeyT key) {
    String name = key.getCacheKey();
    // The hex hash of the key plus its length: the key "abc" hashes to 96354, 0x17862, giving the
    // folder "17862_3".
    return new File(directory, Integer.toHexString(name.hashCode()) + "_" + name.length());
  }

  private void touch(File entry) {
    // Uses the injected clock, so its time sets the eviction order.
    entry.setLastModified(clock.now());
  }

  private List<File> listEntries() {
    File[] entries = directory.listFiles();
    List<File> result = Lists.newArrayList();
    if (entries != null) {
      for (File entry : entries) {
        if (entry.isDirectory()) {
          result.add(entry);
        }
      }
    }
    return result;
  }

  private static List<File> listChunks(File entry) {
    File[] files = entry.listFiles();
    List<File> chunks = Lists.newArrayList();
    if (files != null) {
      for (File file : files) {
        if (file.getName().startsWith(CHUNK_PREFIX)) {
          chunks.add(file);
        }
      }
    }
    return chunks;
  }

  private static long chunkStart(File chunk) {
    // The part of the name after the prefix is the offset: "c4096" gives 4096.
    return Long.parseLong(chunk.getName().substring(CHUNK_PREFIX.length()));
  }

  /** A stored file: its chunks, as written so far. */
  private class ChunkedFile implements PartialFileStorage$PartialFile {
    private final File entry;
    private final long length;

    ChunkedFile(File entry, long length) {
      this.entry = entry;
      this.length = length;
    }

    /** The chunks, by the offset they start at. */
    private List<File> sortedChunks() {
      List<File> chunks = listChunks(entry);
      Collections.sort(chunks, new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
          long x = chunkStart(a);
          long y = chunkStart(b);
          // Compares without subtracting, so large offsets cannot overflow an int result.
          return x < y ? -1 : (x == y ? 0 : 1);
        }
      });
      return chunks;
    }

    @Override
    public InputStream openStream(long offset) throws IOException {
      // Only a stream starting inside one stored range can be served; an offset in a gap fails at
      // once.
      Range stored = null;
      for (Range range : getRanges()) {
        if (range.contains(offset)) {
          stored = range;
          break;
        }
      }
      if (stored == null) {
        throw new IOException("Offset " + offset + " of " + entry + " is not stored");
      }
      // Reads chunk after chunk, each from where the one before ended, up to the stored range's
      // end.
      Vector<InputStream> streams = new Vector<InputStream>();
      long position = offset;
      try {
        // Each pass picks, among chunks starting at or before the position, the one reaching
        // furthest, clamped to the range end. With c0 of 100 bytes, c50 of 100 and offset 30: c0
        // is skipped 30 and limited to 70, then c50 is skipped 50 and limited to 50, ending at
        // 150.
        while (position < stored.end) {
          File best = null;
          long bestEnd = position;
          for (File chunk : sortedChunks()) {
            long start = chunkStart(chunk);
            long end = Math.min(start + chunk.length(), stored.end);
            if (start <= position && end > bestEnd) {
              best = chunk;
              bestEnd = end;
            }
          }
          if (best == null) {
            throw new IOException("Chunk missing at " + position + " of " + entry);
          }
          InputStream in = new FileInputStream(best);
          // Added before skipping so that, if skipFully throws, the catch below still closes this
          // stream.
          streams.add(in);
          ByteStreams.skipFully(in, position - chunkStart(best));
          // Swaps in the limited wrapper so this chunk stops where the next chosen chunk takes
          // over.
          streams.set(streams.size() - 1, ByteStreams.limit(in, bestEnd - position));
          position = bestEnd;
        }
      } catch (IOException e) {
        for (InputStream in : streams) {
          in.close();
        }
        throw e;
      }
      // SequenceInputStream reads the streams in order, closing each one as it is used up.
      return new SequenceInputStream(streams.elements());
    }

    @Override
    public String getPath() {
      return entry.getPath();
    }

    @Override
    public void writeTo(long offset, WriterCallback callback) throws IOException {
      OutputStream os = openOutputStream(offset);
      try {
        callback.write(os);
      } finally {
        os.close();
      }
    }

    @Override
    public OutputStream openOutputStream(long offset) throws IOException {
      // Recreates the folder in case eviction or clearAll removed it after getFile.
      fileUtil.ensureDirectory(entry);
      touch(entry);
      // A second write at the same offset truncates and replaces that chunk.
      return new FileOutputStream(new File(entry, CHUNK_PREFIX + offset));
    }

    /** Where the stored content begins: the start of its first stored range, else 0. */
    @Override
    public long getOffset() {
      List<Range> ranges = getRanges();
      return ranges.isEmpty() ? 0 : ranges.get(0).start;
    }

    @Override
    public long getLength() {
      return length;
    }

    @Override
    public long getDownloadedBytes() {
      // Sums the merged ranges, so bytes held by overlapping chunks count once.
      long bytes = 0;
      for (Range range : getRanges()) {
        bytes += range.length();
      }
      return bytes;
    }

    /** The stored stretches, joined where they touch or overlap, in order. */
    @Override
    public List<Range> getRanges() {
      // Chunks are clamped to the file length, empty ones are skipped, and a chunk starting at or
      // before the current end is merged. With c0 of 100 bytes, c100 of 50, c200 of 10 and length
      // 205, the result is [0,150) and [200,205).
      ImmutableList.Builder<Range> ranges = ImmutableList.builder();
      long start = -1;
      long end = -1;
      for (File chunk : sortedChunks()) {
        long chunkStart = chunkStart(chunk);
        long chunkEnd = Math.min(chunkStart + chunk.length(), length);
        if (chunkEnd <= chunkStart) {
          continue;
        }
        if (start >= 0 && chunkStart <= end) {
          end = Math.max(end, chunkEnd);
        } else {
          if (start >= 0) {
            ranges.add(new Range(start, end));
          }
          start = chunkStart;
          end = chunkEnd;
        }
      }
      if (start >= 0) {
        ranges.add(new Range(start, end));
      }
      return ranges.build();
    }

    @Override
    public List<Range> getMissingRanges() {
      // An unknown or zero length reports nothing missing.
      if (length <= 0) {
        return ImmutableList.of();
      }
      return new Range(0, length).gapsWithin(getRanges());
    }
  }
}
