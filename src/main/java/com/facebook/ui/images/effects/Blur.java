package com.facebook.ui.images.effects;

import android.graphics.Bitmap;

import com.google.common.base.Preconditions;

/**
 * Blurs bitmaps in place: a box blur across, then down, over every channel (alpha included).
 * Callers blur small copies (a fraction of the view's size), so a small radius suffices.
 */
public final class Blur {
  /** The radius of {@link #blur(Bitmap)}, in pixels. */
  private static final int DEFAULT_RADIUS = 3;

  private Blur() {
  }

  /** Blurs the (mutable) bitmap with the default radius and returns it. */
  public static Bitmap blur(Bitmap bitmap) {
    return blur(bitmap, DEFAULT_RADIUS);
  }

  /**
   * Blurs the (mutable) bitmap in place: each pixel becomes the mean of the pixels up to
   * {@code radius} away across and then down (the edges repeat). Returns the bitmap.
   */
  public static Bitmap blur(Bitmap bitmap, int radius) {
    Preconditions.checkArgument(bitmap.isMutable(), "the bitmap to blur must be mutable");
    Preconditions.checkArgument(radius >= 0, "negative radius %s", radius);
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (radius == 0 || width == 0 || height == 0) {
      return bitmap;
    }
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int[] line = new int[Math.max(width, height)];
    for (int y = 0; y < height; y++) {
      boxBlur(pixels, y * width, 1, width, radius, line);
    }
    for (int x = 0; x < width; x++) {
      boxBlur(pixels, x, width, height, radius, line);
    }
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }

  /** Blurs the {@code count} pixels from {@code start}, {@code step} apart, in place. */
  private static void boxBlur(
      int[] pixels, int start, int step, int count, int radius, int[] line) {
    for (int i = 0; i < count; i++) {
      line[i] = pixels[start + i * step];
    }
    int window = 2 * radius + 1;
    long a = 0;
    long r = 0;
    long g = 0;
    long b = 0;
    for (int i = -radius; i <= radius; i++) {
      int pixel = line[clamp(i, count)];
      a += pixel >>> 24;
      r += (pixel >> 16) & 0xff;
      g += (pixel >> 8) & 0xff;
      b += pixel & 0xff;
    }
    for (int i = 0; i < count; i++) {
      pixels[start + i * step] = (int) ((a / window) << 24
          | (r / window) << 16
          | (g / window) << 8
          | (b / window));
      int leaving = line[clamp(i - radius, count)];
      int entering = line[clamp(i + radius + 1, count)];
      a += (entering >>> 24) - (leaving >>> 24);
      r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
      g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
      b += (entering & 0xff) - (leaving & 0xff);
    }
  }

  private static int clamp(int index, int count) {
    return index < 0 ? 0 : (index >= count ? count - 1 : index);
  }
}
