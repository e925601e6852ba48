package com.facebook.imagepipeline.operations;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Operation that reads a local file.
 *
 * <p>Doesn't currently deal with content uri
 */
@Singleton
public class LocalFetchOperation implements
    Operation<Void, File, CloseableReference<PooledByteBuffer>> {
  static final Class<?> logClass = LocalFetchOperation.class;

  private final ListeningExecutorService executor;
  final PooledByteBufferFactory byteBufferFactory;

    @Inject
    public LocalFetchOperation(
            @ImageCacheRequestExecutor ListeningExecutorService executor,
            PooledByteBufferFactory byteBufferFactory) {
        this.executor = executor;
        this.byteBufferFactory = byteBufferFactory;
    }

    @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      Void input, final File file, Priority priority) {

    // The read runs on the request executor. Its IOException or InterruptedException fails the
    // returned future instead of being thrown here.
    return Futures.transform(executor.submit(new Callable<CloseableReference<PooledByteBuffer>>() {
      @Override
      public CloseableReference<PooledByteBuffer> call() throws IOException,
          InterruptedException {
          FileInputStream inputStream = null;
        try {
          BLog.debug(logClass, "About to read %s locally", file.getName());
          inputStream = new FileInputStream(file);
          // The file length sizes the buffer before reading.
          int length = (int) file.length();

          PooledByteBuffer pooledByteBuffer = byteBufferFactory.newByteBuffer(inputStream, length);
          // Thread.interrupted() also clears the flag. A buffer filled after interruption is
          // closed here, since no caller would receive it.
          if (Thread.interrupted()) {
            BLog.debug(logClass, "Host thread was interrupted. Releasing PooledByteBuffer for %s",
                    file.getName());
            pooledByteBuffer.close();
            throw new InterruptedException();
          }
          return CloseableReference.of(pooledByteBuffer);
        } finally {
          // Runs on every path, including read failures and interruption. The stream may still be
          // null here, and close errors are swallowed.
          Closeables.closeQuietly(inputStream);
        }
      }
    }), ResultWithExtra::of, MoreExecutors.directExecutor());

  }
}
