package com.facebook.ui.media.cache;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Supplies the folder that a disk cache keeps its files in.
 */
public interface DiskStorageSupplier {
  /** The folder, made if needed; null when the storage can't be had now. */
  @Nullable
  File getStorageDirectory();
}
