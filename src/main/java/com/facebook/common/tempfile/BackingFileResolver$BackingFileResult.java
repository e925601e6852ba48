package com.facebook.common.tempfile;

import java.io.File;

/**
 * A local file with a media uri's data. When it is a temporary copy, release() deletes it; a
 * uri's own file is left alone.
 */
public class BackingFileResolver$BackingFileResult {
  public final File file;
  private final boolean temporary;

  BackingFileResolver$BackingFileResult(File file, boolean temporary) {
    this.file = file;
    this.temporary = temporary;
  }

  public void release() {
    if (temporary) {
      file.delete();
    }
  }
}
