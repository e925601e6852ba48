package com.facebook.ui.media.cache;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Supplies the folder that a disk cache keeps its files in.
 */
public interface DiskStorageSupplier {
  /** The folder, made if needed; null when the storage can't be had now. */
  @Nullable
  File getStorageDirectory();

  /** The storage as it stands now; throws when its folder can't be had. */
  default DiskStorage getDiskStorage() throws IOException {
    File directory = getStorageDirectory();
    if (directory == null) {
      throw new IOException("No storage directory");
    }
    return new DiskStorage(directory);
  }
}
