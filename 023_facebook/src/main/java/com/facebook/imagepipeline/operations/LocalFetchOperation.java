package com.facebook.imagepipeline.operations;

import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Operation that reads a local source (a file, a content uri, an asset, a resource: the
 * subclasses say how to open it) into a pooled byte buffer.
 *
 * <p>A source that isn't there fails the operation, or gives a null result, as the payload's
 * {@link LocalFetchOperation$FailureMode} says.
 */
public abstract class LocalFetchOperation<P> implements
    Operation<Void, P, CloseableReference<PooledByteBuffer>> {
  static final Class<?> logClass = LocalFetchOperation.class;

  private final ListeningExecutorService executor;
  final PooledByteBufferFactory byteBufferFactory;
  private final QueueTimeTrackingCallableFactory callableFactory;

    public LocalFetchOperation(
            @ImageCacheRequestExecutor ListeningExecutorService executor,
            PooledByteBufferFactory byteBufferFactory,
            QueueTimeTrackingCallableFactory callableFactory) {
        this.executor = executor;
        this.byteBufferFactory = byteBufferFactory;
        this.callableFactory = callableFactory;
    }

  protected abstract InputStream openStream(P payload) throws IOException;

  /** The length of the source in bytes, -1 when it is not known up front. */
  protected abstract int getLength(P payload);

  protected abstract LocalFetchOperation$FailureMode getFailureMode(P payload);

  /** The source's path, for the log. */
  protected abstract String getPath(P payload);

    @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      Void input, final P payload, Priority priority) {

    // The read runs on the request executor. Its IOException or InterruptedException fails the
    // returned future instead of being thrown here.
    return executor.submit(callableFactory.createTrackingCallable(
        new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
      @Override
      public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws IOException,
          InterruptedException {
          InputStream inputStream = null;
        try {
          BLog.debug(logClass, "About to read %s locally", getPath(payload));
          try {
            inputStream = openStream(payload);
          } catch (FileNotFoundException e) {
            if (getFailureMode(payload) == LocalFetchOperation$FailureMode.RETURN_NULL) {
              return ResultWithExtra.of(null);
            }
            throw e;
          }
          // A known length sizes the buffer before reading.
          int length = getLength(payload);

          PooledByteBuffer pooledByteBuffer = length > 0
              ? byteBufferFactory.newByteBuffer(inputStream, length)
              : byteBufferFactory.newByteBuffer(inputStream);
          // Thread.interrupted() also clears the flag. A buffer filled after interruption is
          // closed here, since no caller would receive it.
          if (Thread.interrupted()) {
            BLog.debug(logClass, "Host thread was interrupted. Releasing PooledByteBuffer for %s",
                    getPath(payload));
            pooledByteBuffer.close();
            throw new InterruptedException();
          }
          return ResultWithExtra.of(CloseableReference.of(pooledByteBuffer));
        } finally {
          // Runs on every path, including read failures and interruption. The stream may still be
          // null here, and close errors are swallowed.
          Closeables.closeQuietly(inputStream);
        }
      }
    }));

  }
}
