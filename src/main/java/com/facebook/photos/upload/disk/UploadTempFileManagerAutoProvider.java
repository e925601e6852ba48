/*
 * Supplies UploadTempFileManager objects, building each from the Context and FileUtil that
 * getInstance looks up.
 */
package com.facebook.photos.upload.disk;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.inject.AbstractProvider;

public final class UploadTempFileManagerAutoProvider
    extends AbstractProvider<UploadTempFileManager> {
  @Override
  public Object provide() {
    // Each call builds a new manager rather than returning the shared one from
    // UploadTempFileManager.getInstance.
    return newInstance();
  }

  public UploadTempFileManager newInstance() {
    return new UploadTempFileManager(
        getInstance(Context.class), getInstance(FileUtil.class));
  }
}
