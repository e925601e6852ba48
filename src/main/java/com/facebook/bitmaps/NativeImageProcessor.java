package com.facebook.bitmaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Pair;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Image operations that the device runs in the native image library. This is their Java
 * version: decoding and encoding go through android.graphics, and bitmaps live on the Java heap,
 * so pinning them needs no work.
 */
public class NativeImageProcessor {

  /** The rotations, in degrees, that {@link #rotate} takes. */
  public static final ImmutableSet<Integer> SUPPORTED_ANGLES = ImmutableSet.of(0, 90, 180, 270);

  private static final int JPEG_QUALITY = 85;

  public static NativeImageProcessor getInstance(InjectorLike injector) {
    return new NativeImageProcessor();
  }

  @Inject
  public NativeImageProcessor() {
  }

  /**
   * On a device, keeps the bitmap's pixels from being purged while the pipeline holds it. A heap
   * bitmap is never purged; a recycled one can't be pinned.
   */
  public void pinBitmap(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    Preconditions.checkArgument(!bitmap.isRecycled(), "bitmap is recycled");
  }

  /** Decodes the image in the stream, rotates it clockwise by the angle and writes it as JPEG. */
  public void rotate(InputStream inputStream, OutputStream outputStream, int angle)
      throws IOException {
    Preconditions.checkArgument(SUPPORTED_ANGLES.contains(angle), "unsupported angle %s", angle);
    Bitmap source = BitmapFactory.decodeStream(inputStream);
    if (source == null) {
      throw new IOException("could not decode the image to rotate");
    }
    Bitmap rotated = source;
    if (angle != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(angle);
      rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
          true);
    }
    try {
      if (!rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)) {
        throw new IOException("could not encode the rotated image");
      }
    } finally {
      if (rotated != source) {
        rotated.recycle();
      }
      source.recycle();
    }
  }

  /**
   * Decodes the JPEG, turns it clockwise by the angle, scales it down to {@code width} x
   * {@code height} as the policy says (keeping its proportions, never up) and writes it as JPEG
   * of the given quality. A failure to decode or encode is thrown unchecked.
   */
  public void resizeJpeg(
      byte[] jpeg,
      OutputStream outputStream,
      int angle,
      int width,
      int height,
      ImageResizer.DownscalePolicy policy,
      int quality) {
    Preconditions.checkArgument(SUPPORTED_ANGLES.contains(angle), "unsupported angle %s", angle);
    Preconditions.checkArgument(width > 0 && height > 0, "bad size %sx%s", width, height);
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      throw new IllegalArgumentException("could not read the size of the image to resize");
    }
    boolean turned = angle == 90 || angle == 270;
    int imageWidth = turned ? bounds.outHeight : bounds.outWidth;
    int imageHeight = turned ? bounds.outWidth : bounds.outHeight;
    float widthRatio = (float) width / imageWidth;
    float heightRatio = (float) height / imageHeight;
    // Fit inside the box, except that a center crop must cover it, and a bound from below must
    // not end smaller than the box on its smaller side either.
    float scale = policy == ImageResizer.DownscalePolicy.BEST_EFFORT_BOUND_FROM_ABOVE
        ? Math.min(widthRatio, heightRatio)
        : Math.max(widthRatio, heightRatio);
    scale = Math.min(scale, 1.0f);

    BitmapFactory.Options options = new BitmapFactory.Options();
    int sampleSize = 1;
    while (imageWidth / (sampleSize * 2) >= imageWidth * scale
        && imageHeight / (sampleSize * 2) >= imageHeight * scale) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    Bitmap source = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
    if (source == null) {
      throw new IllegalArgumentException("could not decode the image to resize");
    }
    Matrix matrix = new Matrix();
    float remaining = scale * sampleSize;
    matrix.postScale(remaining, remaining);
    matrix.postRotate(angle);
    Bitmap resized = Bitmap.createBitmap(
        source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    try {
      if (!resized.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
        throw new IllegalStateException("could not encode the resized image");
      }
    } finally {
      if (resized != source) {
        resized.recycle();
      }
      source.recycle();
    }
  }

  /**
   * Decodes the local image (a path or a file uri) downsampled so its longer side is no less than
   * {@code imageSize}, cuts out the region given in fractions of the image's size and scales it to
   * {@code targetWidth} wide, keeping its proportions. Returns the cut bitmap and the region in
   * pixels of the decoded image; both are null when the image can't be decoded or the region is
   * empty.
   */
  public Pair<Bitmap, Rect> cropImage(
      String imagePath, int imageSize, RectF region, int targetWidth) {
    Preconditions.checkArgument(targetWidth > 0, "bad width %s", targetWidth);
    Uri uri = Uri.parse(imagePath);
    String path = "file".equals(uri.getScheme()) ? uri.getPath() : imagePath;
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, bounds);
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      return Pair.create(null, null);
    }
    int longer = Math.max(bounds.outWidth, bounds.outHeight);
    int sampleSize = 1;
    while (imageSize > 0 && longer / (sampleSize * 2) >= imageSize) {
      sampleSize *= 2;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    Bitmap source = BitmapFactory.decodeFile(path, options);
    if (source == null) {
      return Pair.create(null, null);
    }
    int width = source.getWidth();
    int height = source.getHeight();
    Rect crop = new Rect(
        Math.max(0, Math.round(region.left * width)),
        Math.max(0, Math.round(region.top * height)),
        Math.min(width, Math.round(region.right * width)),
        Math.min(height, Math.round(region.bottom * height)));
    if (crop.width() <= 0 || crop.height() <= 0) {
      source.recycle();
      return Pair.create(null, null);
    }
    float scale = (float) targetWidth / crop.width();
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap cropped = Bitmap.createBitmap(
        source, crop.left, crop.top, crop.width(), crop.height(), matrix, true);
    if (cropped != source) {
      source.recycle();
    }
    return Pair.create(cropped, crop);
  }
}
