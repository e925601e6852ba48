package com.facebook.photos.upload.disk;

import java.io.File;

/**
 * The temp files made for one key: the file the caller writes to.
 */
public class TempFiles {
  private final File file;

  public TempFiles(File file) {
    this.file = file;
  }

  public File getFile() {
    return file;
  }
}
