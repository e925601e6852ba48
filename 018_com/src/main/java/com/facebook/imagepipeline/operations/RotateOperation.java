/*
 * Rotates an encoded JPEG held in a pooled byte buffer by a given angle and returns the result as
 * a future. execute checks the input reference on the caller's thread. An angle of 0 completes at
 * once with a clone of the input reference. Any other angle is run on the injected executor
 * through a tracking callable, which checks the angle and image format and then calls rotate.
 * rotate streams the native rotation into a new pooled buffer that the returned reference owns.
 * getInstance builds one shared instance from the injector.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.NativeImageProcessor;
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
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An operation that rotates an encoded image byte array.
 */
@Singleton
@DoNotStrip
public class RotateOperation
    implements Operation<CloseableReference<PooledByteBuffer>, Integer,
        CloseableReference<PooledByteBuffer>> {

  /**
   * Shared instance, written only inside getInstance under the class lock; it stays null until a
   * call passes a non-null injector.
   */
  private static RotateOperation instance;

  private final ListeningExecutorService executorService;
  private final NativeImageProcessor imageProcessor;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final QueueTimeTrackingCallableFactory callableFactory;
  /**
   * Read on the worker thread to reject input whose detected format is not JPEG before the native
   * rotation runs.
   */
  final ImageFormatChecker imageFormatChecker;

  private static RotateOperation createInstance(InjectorLike injector) {
    return new RotateOperation(
        ImageFormatChecker.getInstance(injector),
        
            ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.getInstance(injector),
        (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(injector),
        NativeImageProcessor.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  /**
   * Lazily creates the singleton inside the singleton scope of the given injector.
   */
  public static RotateOperation getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock makes the null check and the creation one step, so concurrent first
    // callers get the same instance; a null injector before creation returns null.
    synchronized (RotateOperation.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state is saved here and restored in the outer finally, so the
        // thread's scope is restored even if creation throws.
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injector.getInstance(SingletonScope.class);
          // createInstance runs inside the injector's singleton scope, which the inner finally
          // exits whatever happens.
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

  @Inject
  public RotateOperation(
      final ImageFormatChecker imageFormatChecker,
      @ImageTransformExecutorService final ListeningExecutorService executorService,
      final PooledByteBufferFactory pooledByteBufferFactory,
      final NativeImageProcessor imageProcessor,
      final QueueTimeTrackingCallableFactory callableFactory) {
    this.imageFormatChecker = imageFormatChecker;
    this.executorService = executorService;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.imageProcessor = imageProcessor;
    this.callableFactory = callableFactory;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      final CloseableReference<PooledByteBuffer> inputByteRef,
      final Integer angle,
      final Priority priority) {
    Preconditions.checkNotNull(inputByteRef);
    // A reference that is already closed fails here with IllegalArgumentException on the caller's
    // thread, instead of inside a worker task.
    Preconditions.checkArgument(CloseableReference.isValidReference(inputByteRef));
    if (angle == 0) {  // No rotation
      // Angle 0 needs no work; the clone gives the caller a separate reference to the same buffer,
      // which can be closed independently of inputByteRef.
      return Futures.immediateFuture(ResultWithExtra.of(inputByteRef.cloneReference()));
    }

    // The callable reads inputByteRef on the worker thread later, so the caller must keep that
    // reference open until the returned future completes.
    return executorService.submit(callableFactory.createTrackingCallable(
        new Callable() {
          @Override
          public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
            // The angle is checked only on the worker, so an unsupported angle shows up as a
            // failed future, not as an exception from execute.
            Preconditions.checkArgument(NativeImageProcessor.SUPPORTED_ANGLES.contains(angle));
            if (imageFormatChecker.getImageFormat(inputByteRef.get().getStream())
                != ImageFormat.JPEG) {
              // Non-JPEG input fails the future with this exception, and no output buffer is
              // allocated.
              throw new UnsupportedOperationException("Rotation of non-JPEG images not yet supported");
            }
            final PooledByteBuffer outputByteBuffer = rotate(inputByteRef.get(), angle);
            // If the worker was interrupted during the rotation, the finished buffer is closed so
            // its pooled memory is returned, and the task fails; Thread.interrupted also clears
            // the flag.
            if (Thread.interrupted()) {
              outputByteBuffer.close();
              throw new InterruptedException();
            } else {
              // The new reference takes ownership of outputByteBuffer, so whoever receives the
              // result must close it.
              return ResultWithExtra.of(
                  CloseableReference.of(outputByteBuffer));
            }
          }
        }));
  }

  /**
   * Requests a pooled output stream using the input's size; for example, a 50,000-byte JPEG asks
   * for a 50,000-byte stream, though the rotated encoding may differ in length.
   */
  final PooledByteBuffer rotate(final PooledByteBuffer input, final int angle) throws IOException {
    final PooledByteBufferOutputStream stream =
        pooledByteBufferFactory.newOutputStream(input.size());
    // threw stays true if the native rotate throws. Closeables.close then swallows any IOException
    // from closing the stream, so the rotate failure is the one that propagates.
    boolean threw = true;
    try {
      imageProcessor.rotate(input.getStream(), stream, angle);
      threw = false;
      // The buffer is taken from the stream before the finally block closes it.
      return stream.toByteBuffer();
    } finally {
      Closeables.close(stream, threw);
    }
  }
}
