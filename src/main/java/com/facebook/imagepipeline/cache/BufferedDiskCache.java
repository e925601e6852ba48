package com.facebook.imagepipeline.cache;

import android.net.Uri;

import com.facebook.cache.CacheKey;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteStreams;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.WriterCallback;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The encoded image disk cache as the image pipeline uses it: reads and writes of the file
 * cache run on a background executor, and images being written are kept in a staging area
 * meanwhile, so a read that comes before the write ends finds them without the disk.
 */
public class BufferedDiskCache {
  private final FileCache<ImageCacheKey> fileCache;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final PooledByteStreams pooledByteStreams;
  private final ListeningExecutorService executor;
  private final StagingArea stagingArea;
  private final ImageCacheStatsTracker statsTracker;
  private final QueueTimeTrackingCallableFactory callableFactory;

  public BufferedDiskCache(
      FileCache<ImageCacheKey> fileCache,
      PooledByteBufferFactory pooledByteBufferFactory,
      PooledByteStreams pooledByteStreams,
      ListeningExecutorService executor,
      StagingArea stagingArea,
      ImageCacheStatsTracker statsTracker,
      QueueTimeTrackingCallableFactory callableFactory) {
    this.fileCache = fileCache;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.pooledByteStreams = pooledByteStreams;
    this.executor = executor;
    this.stagingArea = stagingArea;
    this.statsTracker = statsTracker;
    this.callableFactory = callableFactory;
  }

  /**
   * The cached bytes of the key, in a buffer the caller must close; the result's value is null
   * on a miss.
   */
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> get(
      final CacheKey key) {
    Preconditions.checkNotNull(key);
    CloseableReference<PooledByteBuffer> staged = stagingArea.get(key);
    if (staged != null) {
      statsTracker.onStagingAreaHit();
      return Futures.immediateFuture(ResultWithExtra.of(staged));
    }
    statsTracker.onStagingAreaMiss();
    return executor.submit(callableFactory.createTrackingCallable(
        new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
          @Override
          public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
            // The write may have ended while this read waited in the queue.
            CloseableReference<PooledByteBuffer> staged = stagingArea.get(key);
            if (staged != null) {
              statsTracker.onStagingAreaHit();
              return ResultWithExtra.of(staged);
            }
            try {
              PooledByteBuffer buffer = readFromDisk(key);
              return ResultWithExtra.of(buffer == null ? null : CloseableReference.of(buffer));
            } catch (IOException e) {
              statsTracker.onDiskCacheGetFail();
              throw e;
            }
          }
        }));
  }

  /**
   * Writes the bytes to the file cache in the background; until the write ends they are served
   * from the staging area. The caller keeps its own reference.
   */
  public void put(final CacheKey key, CloseableReference<PooledByteBuffer> buffer) {
    Preconditions.checkNotNull(key);
    Preconditions.checkArgument(CloseableReference.isValidReference(buffer));
    stagingArea.put(key, buffer);
    final CloseableReference<PooledByteBuffer> written = buffer.cloneReference();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          writeToDisk(key, written.get());
        } finally {
          stagingArea.remove(key, written);
          written.close();
        }
      }
    });
  }

  private PooledByteBuffer readFromDisk(CacheKey key) throws IOException {
    BinaryResource resource = fileCache.getResource(toFileCacheKey(key));
    if (resource == null) {
      statsTracker.onDiskCacheMiss();
      return null;
    }
    statsTracker.onDiskCacheHit();
    InputStream stream = resource.openStream();
    try {
      return pooledByteBufferFactory.newByteBuffer(stream, (int) resource.size());
    } finally {
      stream.close();
    }
  }

  private void writeToDisk(CacheKey key, final PooledByteBuffer buffer) {
    fileCache.insert(toFileCacheKey(key), new WriterCallback() {
      @Override
      public void write(OutputStream os) throws IOException {
        InputStream stream = buffer.getStream();
        try {
          pooledByteStreams.copy(stream, os);
        } finally {
          stream.close();
        }
      }
    });
  }

  /** The file cache names entries by image uri; the pipeline's key is that uri. */
  private static ImageCacheKey toFileCacheKey(CacheKey key) {
    return new ImageCacheKey(Uri.parse(key.toString()));
  }
}
