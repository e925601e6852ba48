/*
 * Serves a file's bytes as a resource. Each openStream opens a new FileInputStream that the caller
 * must close, and size reads the file's length at the time of the call.
 */
package com.facebook.common.binaryresource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link BinaryResource} kept in a file.
 */
public class FileBinaryResource implements BinaryResource {
  private final File mFile;

  public FileBinaryResource(File file) {
    this.mFile = file;
  }

  public File getFile() {
    return mFile;
  }

  @Override
  public InputStream openStream() throws IOException {
    return new FileInputStream(mFile);
  }

  @Override
  public long size() {
    return mFile.length();
  }

  /**
   * Two resources are equal when their File objects are equal, which compares paths; hashCode uses
   * the file's hash to match.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof FileBinaryResource && mFile.equals(((FileBinaryResource) o).mFile);
  }

  @Override
  public int hashCode() {
    return mFile.hashCode();
  }
}
