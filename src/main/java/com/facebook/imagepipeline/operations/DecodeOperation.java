/*
 * Decoding runs as a task on the decode executor. execute checks its inputs, takes its own
 * reference to the encoded bytes, and submits a task that decodes through an ImageDecoder built in
 * the constructor from the injected pools, processor and decoders. After decoding, applyMask
 * filters a static bitmap in place unless the payload's mask is NO_MASK. A task that finds itself
 * interrupted closes the image instead of returning it. getInstance builds the single instance
 * inside the singleton scope.
 */
package com.facebook.imagepipeline.operations;

import android.graphics.Bitmap;

import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.executors.ImageDecodeExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.common.BitmapPool;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.common.Operation;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.SingleByteArrayPool;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decodes the encoded image of a request (JPEG, PNG, GIF, WebP) into a {@link CloseableImage}
 * on the decode executor, and filters a static bitmap with the payload's RGB mask.
 */
@Singleton
public class DecodeOperation implements Operation<
    CloseableReference<PooledByteBuffer>,
    DecodeOperation$Payload,
    CloseableReference<CloseableImage>> {
  /**
   * All three channels are 0xff, so applyMask would leave every pixel as it is; execute therefore
   * skips the call.
   */
  static final int NO_MASK = 0xffffff;

  private static DecodeOperation instance;

  private final ListeningExecutorService executorService;
  private final ImageDecoder imageDecoder;

  /**
   * Returns null if no instance exists yet and the injector is null. Creation happens at most once
   * under the class lock. Both scopes are entered first and exited in reverse order by the finally
   * blocks, even if construction throws.
   */
  public static DecodeOperation getInstance(@Nullable InjectorLike injector) {
    synchronized (DecodeOperation.class) {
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

  private static DecodeOperation createInstance(InjectorLike injector) {
    return new DecodeOperation(
        ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider.getInstance(injector),
        BitmapPool.getInstance(injector),
        NativeImageProcessor.getInstance(injector),
        SingleByteArrayPool.getInstance(injector),
        AnimatedImageDecoder.getInstance(injector),
        ImageFormatChecker.getInstance(injector));
  }

  @Inject
  public DecodeOperation(
      @ImageDecodeExecutorService ListeningExecutorService executorService,
      BitmapPool bitmapPool,
      NativeImageProcessor imageProcessor,
      SingleByteArrayPool byteArrayPool,
      AnimatedImageDecoder animatedImageDecoder,
      ImageFormatChecker imageFormatChecker) {
    this.executorService = executorService;
    // The decoder is built here from the injected parts rather than injected itself, so this
    // instance owns it.
    this.imageDecoder = new ImageDecoder(
        animatedImageDecoder, bitmapPool, imageFormatChecker, imageProcessor, byteArrayPool);
  }

  @Override
  public ListenableFuture<ResultWithExtra<CloseableReference<CloseableImage>>> execute(
      final CloseableReference<PooledByteBuffer> bytesRef,
      final DecodeOperation$Payload payload,
      Priority priority) {
    // These checks fail on the caller's thread: a null payload or an invalid reference throws
    // before any task is queued.
    Preconditions.checkNotNull(payload);
    Preconditions.checkArgument(CloseableReference.isValidReference(bytesRef));
    // The stage's input stays the caller's: the task decodes from its own reference.
    final CloseableReference<PooledByteBuffer> ownRef = bytesRef.cloneReference();
    // The clone is taken before submit, so the caller may close bytesRef as soon as execute
    // returns.
    return executorService.submit(
        new Callable<ResultWithExtra<CloseableReference<CloseableImage>>>() {
          @Override
          public ResultWithExtra<CloseableReference<CloseableImage>> call() throws Exception {
            CloseableImage image;
            try {
              // The whole buffer is decoded: its size is passed both as the length and as the last
              // argument.
              int length = ownRef.get().size();
              image = imageDecoder.decode(ownRef, null, length, 0, true, true, length);
            } finally {
              // Closing in finally releases the task's reference whether decode returns or throws.
              ownRef.close();
            }
            // Non-static images, and any image when the mask is NO_MASK, are returned unfiltered.
            if (payload.maskRgb != NO_MASK && image instanceof CloseableStaticBitmap) {
              applyMask(((CloseableStaticBitmap) image).getUnderlyingBitmap(), payload.maskRgb);
            }
            // interrupted() also clears the flag. If the task was interrupted, for example by
            // cancelling its future with interruption, the decoded image is closed here because no
            // caller will receive it.
            if (Thread.interrupted()) {
              image.close();
              throw new InterruptedException();
            }
            // The new reference takes ownership of the image, and whoever receives the result must
            // close it.
            return ResultWithExtra.of(CloseableReference.of(image));
          }
        });
  }

  /**
   * Multiplies each pixel's red, green and blue by the mask's (a mask channel of 0xff keeps the
   * pixel's). A bitmap that can't be changed is left as decoded.
   */
  static void applyMask(Bitmap bitmap, int maskRgb) {
    if (bitmap == null || !bitmap.isMutable()) {
      return;
    }
    // Example: mask 0x80ff00 gives maskR 128, maskG 255 and maskB 0.
    int maskR = (maskRgb >> 16) & 0xff;
    int maskG = (maskRgb >> 8) & 0xff;
    int maskB = maskRgb & 0xff;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // One row buffer is reused for every line, so the extra memory is width ints rather than a
    // copy of the whole bitmap.
    int[] row = new int[width];
    for (int y = 0; y < height; y++) {
      bitmap.getPixels(row, 0, width, 0, y, width, 1);
      for (int x = 0; x < width; x++) {
        int pixel = row[x];
        // Integer division rounds down. With mask 0x80ff00, red 100 becomes 100*128/255 = 50,
        // green 150 stays 150 and blue becomes 0, so pixel 0xff6496c8 becomes 0xff329600.
        int r = ((pixel >> 16) & 0xff) * maskR / 0xff;
        int g = ((pixel >> 8) & 0xff) * maskG / 0xff;
        int b = (pixel & 0xff) * maskB / 0xff;
        // The top byte (alpha) is kept unchanged.
        row[x] = (pixel & 0xff000000) | (r << 16) | (g << 8) | b;
      }
      bitmap.setPixels(row, 0, width, 0, y, width, 1);
    }
  }
}
