/*
 * Turns encoded image bytes held in a pooled buffer into a closeable image, choosing a path by
 * format. JPEG and other static formats are copied into a pooled byte array and decoded through
 * BitmapFactory into a mutable bitmap, which the bitmap pool must accept and which is then pinned.
 * GIF data is wrapped without decoding, and animated WebP is decoded into frame bitmaps that each
 * pass the same pool check and pinning. One instance is built lazily from an injector inside
 * singleton scope, and a shared 16 KB temp buffer makes bitmap decoding run under the instance
 * lock.
 */
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.imagepipeline.common.BitmapPool;
import com.facebook.imagepipeline.common.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.common.CloseableGIFImage;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.SingleByteArrayPool;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.webp.AnimatedImage;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageDecoder {

  /**
   * Set at most once, under the class lock in getInstance.
   */
  private static ImageDecoder instance;

  private static ImageDecoder createInstance(final InjectorLike injector) {

    return new ImageDecoder(
        AnimatedImageDecoder.getInstance(injector),
        BitmapPool.getInstance(injector),
        ImageFormatChecker.getInstance(injector),
        NativeImageProcessor.getInstance(injector),
        SingleByteArrayPool.getInstance(injector));
  }

  /**
   * Returns null while no instance exists and no injector is given. The nested finally blocks exit
   * singleton scope and restore the saved ScopeSet state even if construction throws, so a failed
   * attempt leaves no scope open and a later call can retry.
   */
  public static ImageDecoder getInstance(@Nullable final InjectorLike injector) {
    synchronized (ImageDecoder.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          final SingletonScope singletonScope = injector.getInstance(
              SingletonScope.class);
          final InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // The scope-aware injector resolves each dependency while singleton scope is active.
            instance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  // Used as decoding temp storage, in order to prevent allocations
  @GuardedBy("this")
  private final byte[] tempStorage = new byte[16 * 1024];

  private final AnimatedImageDecoder animatedImageDecoder;
  private final BitmapFactoryHelper bitmapFactoryHelper;
  private final BitmapPool bitmapPool;
  private final ImageFormatChecker formatChecker;
  private final NativeImageProcessor imageProcessor;
  private final SingleByteArrayPool byteArrayPool;

  @Inject
  public ImageDecoder(
      AnimatedImageDecoder animatedImageDecoder,
      BitmapPool bitmapPool,
      ImageFormatChecker formatChecker,
      NativeImageProcessor imageProcessor,
      SingleByteArrayPool byteArrayPool) {
    // Supplies the real BitmapFactory wrapper; the package-private constructor below lets it be
    // replaced.
    this(
        animatedImageDecoder,
        new BitmapFactoryHelper(),
        bitmapPool,
        formatChecker,
        imageProcessor,
        byteArrayPool);
  }

  @VisibleForTesting
  ImageDecoder(
      AnimatedImageDecoder animatedImageDecoder,
      BitmapFactoryHelper bitmapFactoryHelper,
      BitmapPool bitmapPool,
      ImageFormatChecker formatChecker,
      NativeImageProcessor imageProcessor,
      SingleByteArrayPool byteArrayPool) {
    this.animatedImageDecoder = animatedImageDecoder;
    this.bitmapFactoryHelper = bitmapFactoryHelper;
    this.bitmapPool = bitmapPool;
    this.formatChecker = formatChecker;
    this.imageProcessor = imageProcessor;
    this.byteArrayPool = byteArrayPool;
  }

  public CloseableImage decode(
      CloseableReference<PooledByteBuffer> bytesRef,
      @Nullable ImageFormat format,
      int length,
      int targetHeight,
      boolean partialImageCVSampling,
      boolean partialImageCachingEnabled,
      int numberOfBytes) {

    // Detection runs only when the caller gives no usable format, reading from a fresh stream over
    // the buffer.
    if (format == null || format == ImageFormat.UNKNOWN) {
      format = formatChecker.getImageFormat(bytesRef.get().getStream());
    }

    // UNKNOWN here means detection also failed. Any format without its own case is decoded as a
    // static image with target height 0 and both partial-image flags set.
    switch (format) {
      case UNKNOWN:
        throw new IllegalArgumentException("unknown image format");
      case JPEG:
        return decodeJpeg(
            bytesRef,
            length,
            targetHeight,
            partialImageCVSampling,
            partialImageCachingEnabled);
      case GIF:
        return decodeGif(bytesRef);
      case WEBP_ANIMATED:
        // numberOfBytes reaches the animated decoder as its byte limit.
        return decodeAnimatedWebP(bytesRef, numberOfBytes);
      default:
        return decodeStaticImage(bytesRef);
    }
  }

  /**
   * Copies the whole buffer, so unlike decodeJpeg it never decodes a prefix.
   */
  @VisibleForTesting synchronized CloseableStaticBitmap decodeStaticImage(
      CloseableReference<PooledByteBuffer> bytesRef) {
    PooledByteBuffer input = bytesRef.get();
    int length = input.size();
    // The pooled array may be longer than requested, so the real length is passed on with it.
    byte[] encodedBytes = byteArrayPool.get(length);
    try {
      InputStream inputStream = input.getStream();
      ByteStreams.readFully(inputStream, encodedBytes, 0, length);
      return createStaticBitmap(
          encodedBytes,
          length,
          0,
          true,
          true);
    } catch (IOException e) {
      // Throwables.propagate always throws, wrapping the checked IOException, so the return below
      // is never reached.
      Throwables.propagate(e);
      return null;
    } finally {
      // Runs on success and failure alike, after decoding has finished with the array.
      byteArrayPool.release(encodedBytes);
    }
  }

  @VisibleForTesting synchronized CloseableStaticBitmap decodeJpeg(
      CloseableReference<PooledByteBuffer> bytesRef,
      int length,
      int targetHeight,
      boolean partialImageCVSampling,
      boolean partialImageCachingEnabled) {

    PooledByteBuffer input = bytesRef.get();

    // The length may be shorter than the buffer, which lets a prefix of data that is still
    // arriving be decoded.
    Preconditions.checkArgument(length <= input.size());

    // Two extra bytes leave room for an EOI marker. For length 1000 the array holds at least 1002
    // bytes; if bytes 998 and 999 are not 0xFF 0xD9, the marker goes to 1000 and 1001 and 1002
    // bytes are decoded.
    byte[] encodedBytes = byteArrayPool.get(length + 2);
    boolean partial = false;
    try {
      InputStream inputStream = input.getStream();
      ByteStreams.readFully(inputStream, encodedBytes, 0, length);

      // If this is a partial image (i.e. are still waiting for more data that might complete this)
      // then account for the fact that we don't have the end marker on the encoded byte array
      partial = !hasEoiMarker(encodedBytes, length);
      if (partial) {
        appendEoiMarker(encodedBytes, length);
        length += 2;
      }

      return createStaticBitmap(
          encodedBytes,
          length,
          targetHeight,
          partialImageCVSampling,
          partialImageCachingEnabled);
    } catch (IOException e) {
      Throwables.propagate(e);
      return null;
    } finally {
      byteArrayPool.release(encodedBytes);
    }
  }

  /*
   * Writes the JPEG EOI (End Of Image) marker 0xff 0xd9 at the given position.
   */
  private static void appendEoiMarker(byte[] byteArray, int positionToWriteTo) {
    byteArray[positionToWriteTo] = (byte) 0xff;
    byteArray[positionToWriteTo + 1] = (byte) 0xd9;
  }

  /**
   * Inputs of 0 or 1 bytes return false, so they are treated as partial and get the marker
   * appended.
   */
  private static boolean hasEoiMarker(byte[] byteArray, int length) {
    return length >= 2 &&
        byteArray[length - 2] == (byte) 0xff &&
        byteArray[length - 1] == (byte) 0xd9;
  }

  /**
   * Ownership rule: once decoded, the bitmap ends up either inside the returned
   * CloseableStaticBitmap or recycled. The outer catch recycles it for any failure, including pool
   * refusal.
   */
  private CloseableStaticBitmap createStaticBitmap(
      byte[] encodedBytes,
      int length,
      int targetHeight,
      boolean partialImageCVSampling,
      boolean partialImageCachingEnabled) {
    Bitmap bitmap = decodeBitmap(encodedBytes, length);
    Preconditions.checkNotNull(bitmap);

    try {
      // Only bitmaps the pool reports as reusable may be handed to it.
      if (!bitmapPool.isBitmapReusable(bitmap)) {
        throw new DecodeException(
            "BitmapPool could not take over another bitmap: " + bitmapPool.getDebugInfo());
      }
      try {
        imageProcessor.pinBitmap(bitmap);
      } catch (Throwable t) {
        // A bitmap already accepted by the pool is returned to it before the error is rethrown,
        // and the outer catch then recycles it as well.
        bitmapPool.recycleBitmap(bitmap);
        Throwables.propagate(t);
      }
      // The new object takes the bitmap together with the pool it belongs to.
      return new CloseableStaticBitmap(
          bitmap,
          bitmapPool,
          targetHeight,
          partialImageCVSampling,
          partialImageCachingEnabled);
    } catch (Throwable t) {
      bitmap.recycle();
      throw t;
    }
  }

  @VisibleForTesting
  CloseableGIFImage decodeGif(CloseableReference<PooledByteBuffer> bytesRef) {
    // No decoding happens here; the GIF image holds the same byte reference.
    return new CloseableGIFImage(bytesRef, 0, 0);
  }

  @VisibleForTesting
  CloseableAnimatedBitmap decodeAnimatedWebP(
      CloseableReference<PooledByteBuffer> webPByteRef,
      int maxNumberOfBytes) {
    PooledByteBuffer webPBytes = webPByteRef.get();

    byte[] encodedBytes = null;
    ImmutableList<Bitmap> frameBitmaps = null;
    ImmutableList<Integer> frameDurationsMs = null;
    // Counts frames that passed the pool check, so that the catch block returns only those frames
    // to the pool.
    int bitmapsAllocated = 0;
    try {
      encodedBytes = byteArrayPool.get(webPBytes.size());
      ByteStreams.readFully(webPBytes.getStream(), encodedBytes, 0, webPBytes.size());
      AnimatedImage animatedImage =
          animatedImageDecoder.decode(encodedBytes, maxNumberOfBytes, 0, 0);

      frameBitmaps = animatedImage.getFrames();
      for (Bitmap frameBitmap : frameBitmaps) {
        if (!bitmapPool.isBitmapReusable(frameBitmap)) {
          throw new DecodeException("Could not allocate bitmap: pool size exceeded");
        }
        ++bitmapsAllocated;

        imageProcessor.pinBitmap(frameBitmap);
      }

      frameDurationsMs = animatedImage.getFrameDurations();
    } catch (Exception e) {
      // Example: frames A, B, C with the pool rejecting B leaves the count at 1. The
      // post-decrement test is 1>0 for A, 0>0 for B and -1>0 for C, so only A goes back to the
      // pool, while all three are recycled.
      if (frameBitmaps != null) {
        // Only the bitmaps handed over to the pool are recycled through it
        for (Bitmap frameBitmap : frameBitmaps) {
          if (bitmapsAllocated-- > 0) {
            bitmapPool.recycleBitmap(frameBitmap);
          }
          frameBitmap.recycle();
        }
        // Propagate always throws, so the constructor below runs only on success.
        frameBitmaps = null;
      }
      Throwables.propagate(e);
    } finally {
      // Null when the pooled array request itself failed.
      if (encodedBytes != null) {
        byteArrayPool.release(encodedBytes);
      }
    }
    return new CloseableAnimatedBitmap(
        frameBitmaps,
        frameDurationsMs,
        bitmapPool);
  }

  /**
   * Synchronized because tempStorage is shared. Callers that are already synchronized hold the
   * same monitor, so re-entering is allowed.
   */
  private synchronized Bitmap decodeBitmap(byte[] encodedBytes, int length) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inDither = true;
    options.inPreferredConfig = BitmapPool.bitmapConfig;
    // The bitmap pool takes over only mutable bitmaps (see createStaticBitmap).
    options.inMutable = true;
    options.inPurgeable = true;
    // Reuse the temp storage to prevent new byte array allocations
    options.inTempStorage = tempStorage;
    // BitmapFactory returns null for data it cannot decode, and that becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        bitmapFactoryHelper.decode(
            encodedBytes,
            0 /* offset */,
            length,
            options));
  }

  /**
   * A wrapper class for static android.graphics.BitmapFactory methods
   * to make it mockable in automation tests.
   */
  @VisibleForTesting
  public static class BitmapFactoryHelper {
    /**
     * Decodes byte array into a bitmap.
     * @param subbufferOffset the offset in encodedBytes from which decoding is performed
     * @param subbufferLength the length of the subbuffer in encodedBytes
     * @param options additional decoding options
     */
    public Bitmap decode(
        byte[] encodedBytes,
        int subbufferOffset,
        int subbufferLength,
        BitmapFactory.Options options) {
      // Decodes only the given sub-range of the array, so trailing bytes of a larger pooled array
      // are ignored.
      return BitmapFactory.decodeByteArray(encodedBytes, subbufferOffset, subbufferLength, options);
    }
  }
}
