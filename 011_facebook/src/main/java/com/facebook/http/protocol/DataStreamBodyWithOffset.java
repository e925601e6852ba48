/*
 * Uploads one byte range of a file, declaring the range length as the body's content length.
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

/**
 * A content body that is only a slice of the file.
 */
public class DataStreamBodyWithOffset extends ContentBody {

  private final File file;
  private final long offset;
  private final long length;

  public DataStreamBodyWithOffset(final File file, final String mimeType, final String filename,
      long offset, long length) {
    super(mimeType, length, filename);
    this.file = file;
    this.offset = offset;
    this.length = length;
  }

  @Override
  @SneakyThrows(IOException.class)
  public void writeContent(OutputStream out) throws EOFException,
      FileNotFoundException {
    // If the file ends early, the slice yields fewer bytes and ContentBody.writeTo rejects the
    // short write: a 1000-byte file with offset 800 and length 500 copies 200 bytes, and 200 < 500
    // raises InsufficientDataException.
    Files.asByteSource(this.file).slice(offset, length).copyTo(out);
  }
}
