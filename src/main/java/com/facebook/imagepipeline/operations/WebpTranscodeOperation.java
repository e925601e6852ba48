/*
 * Transcodes WebP images to JPEG when the transcoder says the format needs it and reports itself
 * available. Otherwise it returns a new reference to the unchanged input. The transcode runs as a
 * queue-time-tracked task on the image transform executor. That task reads from a reference of its
 * own and writes into a pooled output stream. One shared instance is built lazily by getInstance,
 * in the same way as ResizeOperation's.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.common.executors.ImageTransformExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns a fetched WebP image into JPEG (on the transform executor) where the platform decoder
 * needs it and the transcoder can do it here; any other image passes as it is.
 */
@Singleton
public class WebpTranscodeOperation implements Operation<
    CloseableReference<PooledByteBuffer>, Void, CloseableReference<PooledByteBuffer>> {
  /**
   * Quality given to the transcoder for the JPEG it writes.
   */
  static final int JPEG_QUALITY = 80;

  private static WebpTranscodeOperation instance;

  private final ListeningExecutorService executorService;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final WebpTranscoder webpTranscoder;
  private final QueueTimeTrackingCallableFactory callableFactory;

  /**
   * A null injector returns the existing instance or null. Locking on the class means concurrent
   * first calls build it only once. A failed build leaves the field null for a later retry.
   */
  public static WebpTranscodeOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (WebpTranscodeOperation.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  private static WebpTranscodeOperation createInstance(InjectorLike injector) {
    return new WebpTranscodeOperation(
        ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        WebpTranscoder.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  @Inject
  public WebpTranscodeOperation(
      @ImageTransformExecutorService ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      WebpTranscoder webpTranscoder,
      QueueTimeTrackingCallableFactory callableFactory) {
    this.executorService = executorService;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.webpTranscoder = webpTranscoder;
    this.callableFactory = callableFactory;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      final CloseableReference<PooledByteBuffer> inputRef, @Nullable Void param, Priority priority) {
    Preconditions.checkArgument(CloseableReference.isValidReference(inputRef));
    // The format check runs on the calling thread, before anything is submitted.
    ImageFormat format = ImageFormatChecker.getImageFormat(inputRef.get().getStream());
    // Either check failing means no transcode; the clone still gives the caller a reference of its
    // own to close.
    if (!webpTranscoder.isTranscodingNeeded(format) || !webpTranscoder.isAvailable()) {
      return Futures.immediateFuture(ResultWithExtra.of(inputRef.cloneReference()));
    }
    // Taken before submitting so the buffer stays alive while the task runs even if the caller
    // closes inputRef; the task closes it in its finally block on every path.
    final CloseableReference<PooledByteBuffer> ownRef = inputRef.cloneReference();
    return executorService.submit(callableFactory.createTrackingCallable(
        new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
          @Override
          public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
            PooledByteBufferOutputStream stream =
                pooledByteBufferFactory.newOutputStream(ownRef.get().size());
            // threw is cleared only after both the transcode and toByteBuffer succeed, so on
            // failure Closeables.close swallows its own errors and the original exception fails
            // the future.
            boolean threw = true;
            PooledByteBuffer transcoded;
            try {
              webpTranscoder.transcode(ownRef.get().getStream(), stream, JPEG_QUALITY);
              transcoded = stream.toByteBuffer();
              threw = false;
            } finally {
              ownRef.close();
              Closeables.close(stream, threw);
            }
            // If the worker was interrupted, the transcoded buffer is closed instead of being
            // handed on, and the task fails with InterruptedException; Thread.interrupted also
            // clears the flag.
            if (Thread.interrupted()) {
              transcoded.close();
              throw new InterruptedException();
            }
            return ResultWithExtra.of(CloseableReference.of(transcoded));
          }
        }));
  }
}
