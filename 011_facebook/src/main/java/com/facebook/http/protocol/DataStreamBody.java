/*
 * Uploads a whole file as a multipart body whose declared length is the file's size read at
 * construction, which File.length reports as 0 for a missing file.
 */
package com.facebook.http.protocol;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.IOException;
import lombok.SneakyThrows;

public class DataStreamBody extends ContentBody {

  private final File file;

  public DataStreamBody(final File file, final String mimeType, final String filename) {
    super(mimeType, file.length(), filename);
    this.file = file;
  }

  @Override
  @SneakyThrows(IOException.class)
  public void writeContent(OutputStream out) throws EOFException,
      FileNotFoundException {
    // The whole file is copied; an IOException escapes unchecked through SneakyThrows.
    Files.asByteSource(this.file).copyTo(out);
  }
}
