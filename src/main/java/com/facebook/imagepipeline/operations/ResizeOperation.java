/*
 * Resizes encoded images as a pipeline operation. execute copies the whole buffer into a byte
 * array and reads only its bounds. It then either returns a new reference to the same buffer or
 * submits a task that calls resize. resize picks the scale with getScale, decodes at a
 * power-of-two sample size, scales the rest of the way and encodes into a pooled buffer. One
 * instance is shared, built lazily by getInstance from the injector.
 */
package com.facebook.imagepipeline.operations;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
import com.google.common.io.ByteStreams;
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
 * Scales an encoded image down to the size of its options (on the transform executor): decodes
 * it at the nearest power-of-two sample, scales it to the size the downscale policy gives, and
 * encodes it again (JPEG, or PNG when it has alpha). An image no larger than the size, or only a
 * little larger (the options' ratio), passes as it is.
 */
@Singleton
public class ResizeOperation implements Operation<
    CloseableReference<PooledByteBuffer>,
    ResizeOperation$Options,
    CloseableReference<PooledByteBuffer>> {
  /**
   * Passed to Bitmap.compress for both formats; Android's PNG encoding ignores the quality value.
   */
  static final int JPEG_QUALITY = 85;

  /**
   * Set once by getInstance under the class lock and never cleared.
   */
  private static ResizeOperation instance;

  private final ListeningExecutorService executorService;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final QueueTimeTrackingCallableFactory callableFactory;

  /**
   * With a null injector this only returns an instance already made, or null. If creation throws,
   * the field stays null and the next call with an injector tries again. The two finally blocks
   * leave the scopes in the reverse order of entering, even on failure.
   */
  public static ResizeOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (ResizeOperation.class) {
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

  private static ResizeOperation createInstance(InjectorLike injector) {
    return new ResizeOperation(
        ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.getInstance(injector),
        NativePooledByteBufferFactory.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector));
  }

  @Inject
  public ResizeOperation(
      @ImageTransformExecutorService ListeningExecutorService executorService,
      PooledByteBufferFactory pooledByteBufferFactory,
      QueueTimeTrackingCallableFactory callableFactory) {
    this.executorService = executorService;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.callableFactory = callableFactory;
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> execute(
      final CloseableReference<PooledByteBuffer> inputRef,
      final ResizeOperation$Options options,
      Priority priority) {
    Preconditions.checkArgument(CloseableReference.isValidReference(inputRef));
    Preconditions.checkNotNull(options);
    final byte[] encoded;
    try {
      // The whole image is copied before submitting, so the task below works on the array and
      // never touches inputRef, which the caller may close once this returns.
      encoded = ByteStreams.toByteArray(inputRef.get().getStream());
    } catch (IOException e) {
      return Futures.immediateFailedFuture(e);
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    // With inJustDecodeBounds no bitmap is allocated; only outWidth, outHeight and outMimeType are
    // filled, and the sizes stay at or below zero when the bytes cannot be read.
    BitmapFactory.decodeByteArray(encoded, 0, encoded.length, bounds);
    final int imageWidth = bounds.outWidth;
    final int imageHeight = bounds.outHeight;
    // Unknown bounds (not an image BitmapFactory reads) and images small enough pass as they are.
    if (imageWidth <= 0 || imageHeight <= 0
        || (imageWidth <= options.width * options.maxRatioKeptAsIs
            && imageHeight <= options.height * options.maxRatioKeptAsIs)) {
      // Example: a 500x500 size with ratio 1.5 lets a 700x700 image through unchanged, since 700
      // <= 750. The clone gives the caller its own reference to close.
      return Futures.immediateFuture(ResultWithExtra.of(inputRef.cloneReference()));
    }
    return executorService.submit(callableFactory.createTrackingCallable(
        new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
          @Override
          public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
            PooledByteBuffer resized =
                resize(encoded, imageWidth, imageHeight, options, bounds.outMimeType);
            // Thread.interrupted also clears the flag. If the worker was interrupted while
            // resizing, the new buffer is closed here instead of being handed on, and the task
            // fails with InterruptedException.
            if (Thread.interrupted()) {
              resized.close();
              throw new InterruptedException();
            }
            return ResultWithExtra.of(CloseableReference.of(resized));
          }
        }));
  }

  /** The scale (at most 1) that brings the image to the options' size under its policy. */
  static float getScale(int imageWidth, int imageHeight, ResizeOperation$Options options) {
    // Example: a 2000x1000 image and a 500x500 size give widthScale 0.25 and heightScale 0.5.
    // Bounding from above takes 0.25 (500x250); the other policies take 0.5 (1000x500).
    float widthScale = options.width / (float) imageWidth;
    float heightScale = options.height / (float) imageHeight;
    float scale;
    switch (options.downscalePolicy) {
      case BEST_EFFORT_BOUND_FROM_ABOVE:
        // Fits inside the size.
        scale = Math.min(widthScale, heightScale);
        break;
      case BEST_EFFORT_BOUND_FROM_BELOW:
      case FOR_CENTER_CROP:
      default:
        // Covers the size.
        scale = Math.max(widthScale, heightScale);
        break;
    }
    // Capped at 1, so an image smaller than the size on the chosen side is never scaled up.
    return Math.min(1f, scale);
  }

  final PooledByteBuffer resize(
      byte[] encoded,
      int imageWidth,
      int imageHeight,
      ResizeOperation$Options options,
      @Nullable String mimeType) throws IOException {
    float scale = getScale(imageWidth, imageHeight, options);
    // Rounded, and at least 1 pixel, so an extreme aspect ratio cannot give a zero side.
    int targetWidth = Math.max(1, Math.round(imageWidth * scale));
    int targetHeight = Math.max(1, Math.round(imageHeight * scale));
    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    int sampleSize = 1;
    // Doubles the sample size while halving once more still leaves both sides at or above the
    // target, so sampling never undershoots it. Example: 2000x1000 to 1000x500 stops at 2, since
    // 2000/4 = 500 is under 1000.
    while (imageWidth / (sampleSize * 2) >= targetWidth
        && imageHeight / (sampleSize * 2) >= targetHeight) {
      sampleSize *= 2;
    }
    decodeOptions.inSampleSize = sampleSize;
    Bitmap sampled = BitmapFactory.decodeByteArray(encoded, 0, encoded.length, decodeOptions);
    if (sampled == null) {
      throw new IOException("could not decode the image to resize");
    }
    Bitmap scaled = sampled;
    // When sampling already hit the target exactly, as in the example above, no second bitmap is
    // made.
    if (sampled.getWidth() != targetWidth || sampled.getHeight() != targetHeight) {
      scaled = Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
    }
    // PNG keeps transparency, which JPEG cannot hold.
    boolean png = "image/png".equals(mimeType) || scaled.hasAlpha();
    PooledByteBufferOutputStream stream = pooledByteBufferFactory.newOutputStream();
    // threw stays true unless encoding succeeded, so Closeables.close swallows its own errors only
    // when another exception is already propagating.
    boolean threw = true;
    try {
      if (!scaled.compress(
          png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
        throw new IOException("could not encode the resized image");
      }
      threw = false;
      return stream.toByteBuffer();
    } finally {
      // Both bitmaps are recycled on every path; scaled is recycled on its own only when
      // createScaledBitmap made a distinct bitmap.
      if (scaled != sampled) {
        scaled.recycle();
      }
      sampled.recycle();
      Closeables.close(stream, threw);
    }
  }
}
