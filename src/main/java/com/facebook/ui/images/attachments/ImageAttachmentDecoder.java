package com.facebook.ui.images.attachments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.common.util.StreamUtil;
import com.facebook.ui.images.base.BitmapReader;
import com.facebook.ui.images.base.ByteArrayBitmapReader;
import com.facebook.ui.images.cache.ImageCacheKey.Options.DownscalingMethod;
import com.facebook.ui.media.attachments.MediaAttachment;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Decodes image attachments to bitmaps of about the size asked for, turned upright by their EXIF
 * orientation when asked.
 */
public class ImageAttachmentDecoder {

  /** Whether the EXIF orientation of the image is applied to the decoded bitmap. */
  public enum ImageOrientationProcessing {
    APPLY_ORIENTATION,
    NO_ORIENTATION
  }

  private final Context mContext;

  @Inject
  public ImageAttachmentDecoder(Context context) {
    mContext = context;
  }

  /** Reads the attachment's bytes (a file or content uri) and decodes them. */
  @Nullable
  public Bitmap decodeAttachment(
      MediaAttachment attachment,
      int width,
      int height,
      DownscalingMethod downscalingMethod,
      ImageOrientationProcessing orientationProcessing) throws IOException {
    InputStream inputStream = mContext.getContentResolver().openInputStream(attachment.getUri());
    if (inputStream == null) {
      throw new IOException("can't open " + attachment.getUri());
    }
    byte[] data;
    try {
      data = StreamUtil.toByteArray(inputStream);
    } finally {
      inputStream.close();
    }
    return decodeFromReader(
        new ByteArrayBitmapReader(data), width, height, downscalingMethod, orientationProcessing);
  }

  /**
   * Decodes the image of the reader. A width or height of 0 or less leaves the image at its own
   * size; otherwise it is made smaller (never larger) as the downscaling method says.
   */
  @Nullable
  public Bitmap decodeFromReader(
      BitmapReader reader,
      int width,
      int height,
      DownscalingMethod downscalingMethod,
      ImageOrientationProcessing orientationProcessing) {
    BitmapFactory.Options bounds = reader.decodeBounds();
    int orientation = orientationProcessing == ImageOrientationProcessing.APPLY_ORIENTATION
        ? reader.getOrientation()
        : 0;
    int srcWidth = bounds.outWidth;
    int srcHeight = bounds.outHeight;
    if (orientation >= 5 && orientation <= 8) {
      // The image is stored on its side: compare its size as it will be shown.
      int t = srcWidth;
      srcWidth = srcHeight;
      srcHeight = t;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    boolean resize = width > 0 && height > 0 && srcWidth > 0 && srcHeight > 0;
    if (resize) {
      options.inSampleSize = sampleSize(srcWidth, srcHeight, width, height);
    }
    Bitmap bitmap = reader.decode(options);
    if (bitmap == null) {
      return null;
    }
    bitmap = applyOrientation(bitmap, orientation);

    if (resize && downscalingMethod != DownscalingMethod.MemoryUsagePowerOfTwo) {
      float widthRatio = (float) width / bitmap.getWidth();
      float heightRatio = (float) height / bitmap.getHeight();
      float scale = downscalingMethod == DownscalingMethod.MinScaleNonPowerOfTwo
          ? Math.min(widthRatio, heightRatio)
          : Math.max(widthRatio, heightRatio);
      if (scale < 1.0f) {
        Bitmap scaled = Bitmap.createScaledBitmap(
            bitmap,
            Math.max(1, Math.round(bitmap.getWidth() * scale)),
            Math.max(1, Math.round(bitmap.getHeight() * scale)),
            true);
        if (scaled != bitmap) {
          bitmap.recycle();
        }
        bitmap = scaled;
      }
    }
    return bitmap;
  }

  /** The largest power of two that keeps the image at least as large as the target. */
  private static int sampleSize(int srcWidth, int srcHeight, int width, int height) {
    int sampleSize = 1;
    while (srcWidth / (sampleSize * 2) >= width && srcHeight / (sampleSize * 2) >= height) {
      sampleSize *= 2;
    }
    return sampleSize;
  }

  private static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
    Matrix matrix = new Matrix();
    switch (orientation) {
      case 2:
        matrix.setScale(-1, 1);
        break;
      case 3:
        matrix.setRotate(180);
        break;
      case 4:
        matrix.setScale(1, -1);
        break;
      case 5:
        matrix.setRotate(90);
        matrix.postScale(-1, 1);
        break;
      case 6:
        matrix.setRotate(90);
        break;
      case 7:
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        break;
      case 8:
        matrix.setRotate(-90);
        break;
      default:
        return bitmap;
    }
    Bitmap oriented = Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    if (oriented != bitmap) {
      bitmap.recycle();
    }
    return oriented;
  }
}
