/*
 * Decodes animated images from bytes, streams or files into bitmaps with per-frame durations,
 * using a native transcoder that returns JPEG frames plus size and animation flags. An optional
 * eight-byte header giving frame width and frame rate is stripped before the native call.
 * Multi-frame results are decoded one JPEG at a time with subsampling, while a single frame is
 * treated as a horizontal strip and sliced into equal-width frames. Decoding returns null when the
 * native libraries are not loaded or the data is rejected, and one instance is shared through
 * getInstance.
 */
package com.facebook.ui.images.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.bitmaps.FbBitmapFactory;
import com.facebook.bitmaps.NativeImageLibraries;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@DoNotStrip
@Singleton
public class AnimatedImageDecoder {
  private static AnimatedImageDecoder INSTANCE;

  @SuppressWarnings("unused")
  private static final Class<?> logClass = AnimatedImageDecoder.class;

  private final NativeImageLibraries nativeLibraries;

  @Inject
  public AnimatedImageDecoder(NativeImageLibraries nativeLibraries) {
    this.nativeLibraries = nativeLibraries;
  }

  /**
   * Builds the shared instance once, under the class lock and inside singleton scope, taking its
   * dependency from the application injector; a null injector before creation yields null.
   */
  public static AnimatedImageDecoder getInstance(@Nullable InjectorLike injector) {
    synchronized (AnimatedImageDecoder.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            INSTANCE = new AnimatedImageDecoder(
                NativeImageLibraries.getInstance(injector.getApplicationInjector()));
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return INSTANCE;
  }

  public boolean isAvailable() {
    return nativeLibraries.isLoaded();
  }

  /**
   * Data counts as headed only if it holds all eight header bytes and begins with the four-byte
   * tag.
   */
  private static boolean hasAnimatedHeader(byte[] data) {
    byte[] HEADER = new byte[] {
        'F', 'B', 'A', '1'
    };
    if (data.length < 8) {
      return false;
    }
    for (int i = 0; i < 4; i++) {
      if (HEADER[i] != data[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Reads bytes 4 and 5 as a big-endian 16-bit value; for example 0x01 then 0x40 gives 320.
   */
  private static int readWidth(byte[] data) {
    return ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
  }

  /**
   * Reads bytes 6 and 7 the same way as the width.
   */
  private static int readFrameRate(byte[] data) {
    return ((data[6] & 0xFF) << 8) | (data[7] & 0xFF);
  }

  public AnimatedImage decode(byte[] data, int len, int maxWidth, int maxHeight) {
    if (!isAvailable()) {
      return null;
    }

    // The value -1 marks that no header was present; the single-frame branch tests for it.
    int frameRate = -1;
    int idealWidth = -1;
    if (hasAnimatedHeader(data)) {
      idealWidth = readWidth(data);
      frameRate = readFrameRate(data);
      if (idealWidth <= 0 || frameRate <= 0) {
        return null;
      }

      // Drops the header so the native decoder receives only the image payload.
      byte[] newData = new byte[data.length - 8];
      System.arraycopy(data, 8, newData, 0, data.length - 8);
      data = newData;
    }

    TranscodedWebPImageWrapper wrapper =
        nativeDecode(data, data.length, len, 75);
    if (wrapper == null) {
      return null;
    }

    int width = wrapper.width;
    int height = wrapper.height;
    boolean animated = wrapper.isAnimated;
    boolean looped = wrapper.isLooped;
    List<byte[]> jpegFrames = wrapper.getJpegFrames();
    int[] frameDurations = wrapper.frameDurations;

    // Taking the smaller ratio fits both bounds and keeps the aspect ratio; 400x300 with bounds
    // 200x100 gives min(0.5, 0.333) = 0.333. A non-positive bound leaves that side unbounded.
    float scale = 1;
    if (maxWidth > 0 && maxWidth < width) {
      scale = (float) maxWidth / width;
    }
    if (maxHeight > 0 && maxHeight < height) {
      scale = Math.min(scale, (float) maxHeight / height);
    }

    ImmutableList.Builder<Bitmap> bitmapBuilder = ImmutableList.builder();
    ImmutableList.Builder<Integer> durationBuilder = ImmutableList.builder();

    if (idealWidth == -1) {
      idealWidth = width;
    }

    if (jpegFrames.size() > 1) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inInputShareable = true;
      options.inPurgeable = true;
      // Truncates the inverse of scale, so 0.333 gives 3, 0.4 gives 2 and 1 gives 1.
      options.inSampleSize = (int) (1f / scale);

      for (int i = 0; i < jpegFrames.size(); i++) {
        byte[] jpeg = jpegFrames.get(i);
        Bitmap frame = FbBitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        bitmapBuilder.add(frame);
        // Durations are matched to frames by index in the native arrays.
        durationBuilder.add(frameDurations[i]);
      }
    } else {
      byte[] jpeg = jpegFrames.get(0);
      Bitmap frames1 = FbBitmapFactory.decodeByteArray(jpegFrames.get(0), 0, jpeg.length);
      if (frames1 == null || idealWidth <= 0) {
        return null;
      }

      // Only a frame rate from the header makes the strip loop
      looped = frameRate > -1;

      // The default of 12 frames per second becomes 1000 / 12 = 83 ms per frame through integer
      // division.
      if (frameRate == -1) {
        frameRate = 12;
      }

      // The single image is a horizontal strip of frames, each idealWidth wide
      int num = frames1.getWidth() / idealWidth;
      // A 480-pixel-wide strip with idealWidth 120 yields 4 frames; any remainder narrower than
      // one frame is ignored.
      for (int frame = 0; frame < num; frame++) {
        Bitmap b = Bitmap.createBitmap(frames1, frame * idealWidth, 0,
            idealWidth, height);
        // Strip slices are scaled after slicing, because this branch decodes without subsampling
        // options.
        if (scale < 1) {
          b = Bitmap.createScaledBitmap(b, (int) (idealWidth * scale),
              (int) (height * scale), true);
        }
        bitmapBuilder.add(b);
        durationBuilder.add(1000 / frameRate);
      }
      // Ties the animated flag to looping, so a strip without a header is reported as not
      // animated.
      animated = looped;
    }
    // The reported width is the per-frame idealWidth before scaling, not the width of the scaled
    // bitmaps.
    return new AnimatedImage(idealWidth, height, animated, looped,
        bitmapBuilder.build(), durationBuilder.build());
  }

  public AnimatedImage decode(InputStream inputStream, int len,
      int maxWidth, int maxHeight) throws IOException {
    return decode(ByteStreams.toByteArray(inputStream), len, maxWidth, maxHeight);
  }

  public AnimatedImage decode(File file, int len, int maxWidth, int maxHeight)
      throws IOException {
    FileInputStream inputStream = new FileInputStream(file);
    try {
      return decode(inputStream, len, maxWidth, maxHeight);
    } finally {
      // Closing in finally releases the file even when decoding throws.
      inputStream.close();
    }
  }

  @DoNotStrip
  private static native TranscodedWebPImageWrapper nativeDecode(
      byte[] foo, int len, int index, int webpQuality);
}
