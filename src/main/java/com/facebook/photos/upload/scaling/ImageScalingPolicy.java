package com.facebook.photos.upload.scaling;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.hardware.FbNetworkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * How large a photo is sent: its longer side at most 2048 pixels on wifi and 960 on a mobile
 * network. A larger photo is sent as a scaled JPEG copy.
 */
public class ImageScalingPolicy {
  static final int MAX_DIMENSION_WIFI = 2048;
  static final int MAX_DIMENSION_MOBILE = 960;
  static final int JPEG_QUALITY = 85;

  private final FbNetworkManager networkManager;

  @Inject
  public ImageScalingPolicy(FbNetworkManager networkManager) {
    this.networkManager = networkManager;
  }

  public int getMaxDimension() {
    return networkManager.isConnectedToWifi() ? MAX_DIMENSION_WIFI : MAX_DIMENSION_MOBILE;
  }

  /**
   * The file to send for the photo: the photo itself when it is small enough (or can't be read as
   * an image), else a scaled copy written to {@code scaledFile}.
   */
  public File scale(File photo, File scaledFile) throws IOException {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(photo.getPath(), bounds);
    int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
    int maxDimension = getMaxDimension();
    if (longerSide <= maxDimension) {
      return photo;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = Integer.highestOneBit(longerSide / maxDimension);
    Bitmap decoded = BitmapFactory.decodeFile(photo.getPath(), options);
    if (decoded == null) {
      return photo;
    }
    float ratio = (float) maxDimension / Math.max(decoded.getWidth(), decoded.getHeight());
    Bitmap scaled = ratio < 1
        ? Bitmap.createScaledBitmap(
            decoded,
            Math.round(decoded.getWidth() * ratio),
            Math.round(decoded.getHeight() * ratio),
            true)
        : decoded;
    OutputStream out = new FileOutputStream(scaledFile);
    try {
      scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
    } finally {
      out.close();
      if (scaled != decoded) {
        scaled.recycle();
      }
      decoded.recycle();
    }
    return scaledFile;
  }
}
