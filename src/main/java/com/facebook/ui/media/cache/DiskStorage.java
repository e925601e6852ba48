package com.facebook.ui.media.cache;

import android.os.Environment;

import java.io.File;

/**
 * The folder a disk cache keeps its files in, as its supplier has it now.
 */
public class DiskStorage {
  private final File directory;

  public DiskStorage(File directory) {
    this.directory = directory;
  }

  public File getDirectory() {
    return directory;
  }

  /** Whether the folder is on the external (shared) storage rather than in the app's own. */
  public boolean isExternal() {
    File external = Environment.getExternalStorageDirectory();
    return external != null
        && directory.getAbsolutePath().startsWith(external.getAbsolutePath() + File.separator);
  }
}
