package com.facebook.bitmaps;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loading, measuring, rotating, cropping and saving of local image files.
 */
@Singleton
public class BitmapUtils {
  private static BitmapUtils instance;

  public static synchronized BitmapUtils getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new BitmapUtils();
    }
    return instance;
  }

  public static Lazy<BitmapUtils> getLazy(final InjectorLike injector) {
    return new Lazy<BitmapUtils>() {
      @Override
      public BitmapUtils get() {
        return getInstance(injector);
      }
    };
  }

  @Inject
  public BitmapUtils() {
  }

  /** The size of the image in the file, read from its header; 0x0 if it is not an image. */
  public static Dimension getImageDimensions(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    return new Dimension(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
  }

  /** The clockwise rotation (0, 90, 180 or 270) the EXIF data of the file asks for. */
  public static int getRotationFromFile(String path) {
    try {
      int orientation = new ExifInterface(path)
          .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
      switch (orientation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          return 90;
        case ExifInterface.ORIENTATION_ROTATE_180:
          return 180;
        case ExifInterface.ORIENTATION_ROTATE_270:
          return 270;
        default:
          return 0;
      }
    } catch (IOException e) {
      return 0;
    }
  }

  /**
   * The clockwise rotation of the image at the uri: from the media store for a content uri, from
   * the file's EXIF data otherwise.
   */
  public static int getRotation(Context context, Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      Cursor cursor = context.getContentResolver().query(
          uri, new String[] {MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            return cursor.getInt(0);
          }
        } finally {
          cursor.close();
        }
      }
      return 0;
    }
    return uri.getPath() == null ? 0 : getRotationFromFile(uri.getPath());
  }

  /** The bitmap turned clockwise by the angle; the source is recycled if asked and replaced. */
  public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean recycleSource) {
    Preconditions.checkNotNull(bitmap);
    if (degrees % 360 == 0) {
      return bitmap;
    }
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    Bitmap rotated =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    if (recycleSource && rotated != bitmap) {
      bitmap.recycle();
    }
    return rotated;
  }

  /**
   * Decodes the file, subsampled by the largest power of two that keeps it at least
   * {@code minWidth} x {@code minHeight}.
   */
  public static Bitmap decodeBitmap(String path, int minWidth, int minHeight)
      throws BitmapDecodeException, BitmapOutOfMemoryException {
    Dimension size = getImageDimensions(path);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSizeAtLeast(size, minWidth, minHeight);
    try {
      Bitmap bitmap = BitmapFactory.decodeFile(path, options);
      if (bitmap == null) {
        throw new BitmapDecodeException("could not decode " + path);
      }
      return bitmap;
    } catch (OutOfMemoryError e) {
      throw new BitmapOutOfMemoryException("out of memory decoding " + path, e);
    }
  }

  /** Decodes the file at most {@code maxWidth} x {@code maxHeight}, subsampled. */
  public Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight)
      throws BitmapException {
    Dimension size = getImageDimensions(path);
    if (size.width <= 0 || size.height <= 0) {
      throw new BitmapDecodeException("not an image: " + path);
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    int sampleSize = 1;
    while (size.width / sampleSize > maxWidth || size.height / sampleSize > maxHeight) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    try {
      Bitmap bitmap = BitmapFactory.decodeFile(path, options);
      if (bitmap == null) {
        throw new BitmapDecodeException("could not decode " + path);
      }
      return bitmap;
    } catch (OutOfMemoryError e) {
      throw new BitmapOutOfMemoryException("out of memory decoding " + path, e);
    }
  }

  /**
   * Decodes only the region of the image file, turned by the rotation, subsampled to at most
   * {@code maxWidth} x {@code maxHeight}; null if the region can't be decoded.
   */
  @Nullable
  public Bitmap decodeCroppedRegion(
      Uri uri, Rect region, int rotation, int maxWidth, int maxHeight, boolean recycle)
      throws BitmapException {
    BitmapRegionDecoder decoder;
    try {
      decoder = BitmapRegionDecoder.newInstance(uri.getPath(), false);
    } catch (IOException e) {
      throw new BitmapIOException(uri.toString(), e);
    }
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      int sampleSize = 1;
      while (region.width() / sampleSize > maxWidth || region.height() / sampleSize > maxHeight) {
        sampleSize *= 2;
      }
      options.inSampleSize = sampleSize;
      Bitmap bitmap = decoder.decodeRegion(region, options);
      return bitmap == null ? null : rotateBitmap(bitmap, rotation, recycle);
    } catch (OutOfMemoryError e) {
      throw new BitmapOutOfMemoryException("out of memory cropping " + uri, e);
    } finally {
      decoder.recycle();
    }
  }

  /** The part of the bitmap at (x, y) of the given size. */
  public Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height) {
    return Bitmap.createBitmap(bitmap, x, y, width, height);
  }

  /** Writes the bitmap to the file in the format and quality given. */
  public void compressToFile(
      Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file)
      throws BitmapException {
    OutputStream out = null;
    try {
      out = new FileOutputStream(file);
      if (!bitmap.compress(format, quality, out)) {
        throw new BitmapException("could not compress to " + file);
      }
    } catch (IOException e) {
      throw new BitmapIOException(file.getPath(), e);
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException ignored) {
          // The bitmap was written, or the failure above is what matters.
        }
      }
    }
  }

  private static int sampleSizeAtLeast(Dimension size, int minWidth, int minHeight) {
    int sampleSize = 1;
    if (minWidth <= 0 || minHeight <= 0) {
      return sampleSize;
    }
    while (size.width / (sampleSize * 2) >= minWidth
        && size.height / (sampleSize * 2) >= minHeight) {
      sampleSize *= 2;
    }
    return sampleSize;
  }
}
