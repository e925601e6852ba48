package com.facebook.photos.crop.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;

import com.facebook.bitmaps.BitmapException;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.errorreporting.FbErrorReporter;

import java.io.File;

/**
 * A BitmapCropper is used to crop a bitmap.
 */
class CropImageActivity$BitmapCropper {
  private final BitmapUtils bitmapUtils;
  private final FbErrorReporter errorReporter;
  private final CropImageActivity$ScaledBitmap scaledBitmap;

  public CropImageActivity$BitmapCropper(CropImageActivity$ScaledBitmap scaledBitmap,
                             BitmapUtils bitmapUtils,
                             FbErrorReporter errorReporter) {
    this.scaledBitmap = scaledBitmap;
    this.bitmapUtils = bitmapUtils;
    this.errorReporter = errorReporter;
  }

  /**
   * Crop the bitmap at cropRect to the provided path.
   * This routine is robust, if anything fails it will return a false result.
   * @param cropRect the crop rectangle
   * @param path path to save the cropped image
   * @return true if successful false otherwise.
   */
  public boolean cropToFile(Rect cropRect, String path) {
    Bitmap croppedBitmap = null;
    try {
      // Small crops are decoded straight from the source file
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 &&
          480 > cropRect.width() &&
          480 > cropRect.height()) {
        // cropRect is in scaled-bitmap pixels. scaleRect maps it back to source-file pixels before
        // the region is decoded from the file at getPath().
        croppedBitmap = bitmapUtils.decodeCroppedRegion(
            Uri.parse(scaledBitmap.getPath()),
            scaledBitmap.scaleRect(cropRect),
            scaledBitmap.getRotation(),
            480, 480, true);
      } else {
        // Before API 10, or when either side is at least 480 px, the crop is cut from the
        // in-memory scaled bitmap. The output therefore has the scaled bitmap's resolution and is
        // rotated afterwards.
        croppedBitmap = bitmapUtils.cropBitmap(
            scaledBitmap.getBitmap(),
            cropRect.left,
            cropRect.top,
            cropRect.width(),
            cropRect.height());
        croppedBitmap = bitmapUtils.rotateBitmap(croppedBitmap, scaledBitmap.getRotation(), true);
      }
      
      // A null bitmap from either path counts as failure and nothing is written.
      if (croppedBitmap != null) {
        saveBitmap(croppedBitmap, path);
        return true;
      } else {
        errorReporter.softReport(this.getClass().getSimpleName(), "failed to crop photo to file");
        return false;
      }
    } catch (Exception e) {
      errorReporter.softReport(this.getClass().getSimpleName(), "failed to crop photo to file", e);
      return false;
    } finally {
      // The cropped bitmap is recycled even after a successful save. Callers only ever get the
      // file.
      if (croppedBitmap != null) {
        croppedBitmap.recycle();
      }
    }
  }

  private void saveBitmap(Bitmap bitmap, String path) throws BitmapException {
    File file = new File(path);
    // The path always receives JPEG data at quality 90, whatever its extension.
    bitmapUtils.compressToFile(bitmap, Bitmap.CompressFormat.JPEG, 90, file);
  }
}
