package com.facebook.photos.upload.ImageSampling;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;

import javax.inject.Inject;

/**
 * Samples a photo upload's quality: the byte size and pixel size of the original file and of the
 * file that was sent, for the upload's log.
 */
public class RealImageSampler {
  @Inject
  public RealImageSampler() {
  }

  /** Facts of both files under "original_" and "uploaded_" keys; a missing file gives none. */
  public Bundle sample(String originalPath, String uploadedPath) {
    Bundle sample = new Bundle();
    addFileFacts(sample, "original_", originalPath);
    addFileFacts(sample, "uploaded_", uploadedPath);
    return sample;
  }

  private static void addFileFacts(Bundle sample, String prefix, String path) {
    if (path == null) {
      return;
    }
    File file = new File(path);
    if (!file.exists()) {
      return;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    sample.putLong(prefix + "bytes", file.length());
    sample.putInt(prefix + "width", options.outWidth);
    sample.putInt(prefix + "height", options.outHeight);
  }
}
