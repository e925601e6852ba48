/*
 * Serves a byte range to an output stream by joining stretches read from a partial on-disk cache
 * file with stretches fetched through a network RangeWriter. Bytes fetched from the network are
 * written to the caller and into the cache at the same time. write walks the range from its start,
 * picking readFromCache or readFromNetwork for each stretch according to the file's missing
 * ranges. getPartialFile looks up or creates the partial file on first use and keeps it for the
 * writer's lifetime. length reports that file's length, which comes from the network writer when
 * the file has to be created.
 */
package com.facebook.video.server;

import com.facebook.common.io.BoundedInputStream;
import com.facebook.common.io.Streams;
import com.facebook.debug.log.BLog;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.ui.media.cache.PartialFileStorage$PartialFile;
import com.facebook.ui.media.cache.Range;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * RangeWriter that services the range request from the cache if possible
 * and writes the result to the stream.
 *
 * If the requested range contains data that is not in the cache,
 * such data is read from the network and simutaneously stored to the
 * cache while being written to the stream.
 */
public class CachingThroughRangeWriter implements RangeWriter {

  private static final Class<?> TAG = CachingThroughRangeWriter.class;

  private final PartialFileCache<VideoCacheKey> cache;
  private final VideoCacheKey cacheKey;
  private final RangeWriter networkWriter;
  /**
   * Filled lazily by getPartialFile and null until the first read or length call.
   */
  private PartialFileStorage$PartialFile cachedFile;

  public CachingThroughRangeWriter(
      PartialFileCache<VideoCacheKey> cache,
      VideoCacheKey cacheKey,
      RangeWriter networkWriter) {
    this.cache = cache;
    this.cacheKey = cacheKey;
    this.networkWriter = networkWriter;
  }

  @Override
  public long write(Range requestedRange, OutputStream outputStream) throws IOException {
    BLog.debug(TAG, "Request to write range [%d, %d)", requestedRange.start, requestedRange.end);

    // startPos advances by the bytes actually written, and the loop ends once it falls outside the
    // requested range, half-open as the log format shows.
    long startPos = requestedRange.start;
    long endPos;
    List<Range> missingRanges = null;

    while (requestedRange.contains(startPos)) {
      Range requestedRemainingRange = new Range(startPos, requestedRange.end);
      // The partial file is asked for its missing ranges only on the first pass or after a short
      // write; otherwise the previous list is clipped to what remains, so stretches already served
      // drop out.
      if (missingRanges == null) {
        missingRanges = requestedRemainingRange.intersectAll(getPartialFile().getMissingRanges());
      } else {
        missingRanges = requestedRemainingRange.intersectAll(missingRanges);
      }

      if (missingRanges.isEmpty()) {
        endPos = requestedRemainingRange.end;
        startPos += readFromCache(outputStream, requestedRemainingRange);
      } else {
        // For a request [0,100) with [40,60) missing, the first pass copies [0,40) from cache
        // because 0 is outside [40,60); the next pass starts at 40, which lies inside, and fetches
        // [40,60) from the network.
        Range nextMissingRange = missingRanges.get(0);
        if (!nextMissingRange.contains(startPos)) {
          endPos = nextMissingRange.start;
          startPos += readFromCache(outputStream, new Range(startPos, endPos));
        } else {
          endPos = nextMissingRange.end;
          startPos += readFromNetwork(outputStream, new Range(startPos, nextMissingRange.end));
        }
      }

      // A short read leaves startPos behind endPos, and the loop then resumes from the new
      // position with freshly queried missing ranges.
      if (endPos != startPos) {
        // fewer bytes than expected were written, so the cache has to be queried again
        missingRanges = null;
      }
    }

    // The total number of bytes written across all cache and network stretches.
    return startPos - requestedRange.start;
  }

  @Override
  public long length() throws IOException {
    return getPartialFile().getLength();
  }

  /**
   * Opens the file at range.start and copies at most range.length() bytes; it returns the count
   * actually copied. An IOException is rethrown unchanged through sneakyThrow even though this
   * method declares no checked exceptions.
   */
  private long readFromCache(OutputStream outputStream, Range range) {
    try {
      BLog.debug(TAG, "Reading stream data from cache at position %d", range.start);
      InputStream inputStream = getPartialFile().openStream(range.start);
      try {
        return ByteStreams.copy(
            new BoundedInputStream(inputStream, range.length(), true),
            outputStream);
      } finally {
        inputStream.close();
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  private long readFromNetwork(OutputStream outputStream, Range requestedRange)
      throws IOException {
    BLog.debug(TAG, "Reading stream data from network (and storing) at position %d", requestedRange.start);
    // The storage stream starts at the range's own offset so network bytes land at their matching
    // place in the file. The caller's stream is wrapped with nonClosingOutputStream before both
    // are teed, and the tee is closed in finally.
    OutputStream storageStream = getPartialFile().openOutputStream(requestedRange.start);
    TeedOutputStream teedOutputStream = new TeedOutputStream(
        Streams.nonClosingOutputStream(outputStream),
        storageStream);
    try {
      return networkWriter.write(requestedRange, teedOutputStream);
    } finally {
      teedOutputStream.close();
    }
  }

  /**
   * The cache is searched first; only on a miss is the network asked for the content length used
   * to size a new file.
   */
  private PartialFileStorage$PartialFile getPartialFile() throws IOException {
    if (cachedFile == null) {
      cachedFile = cache.getFile(cacheKey);
      if (cachedFile == null) {
        long contentLength = networkWriter.length();
        cachedFile = cache.createFile(cacheKey, contentLength);
      }
    }
    return cachedFile;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
