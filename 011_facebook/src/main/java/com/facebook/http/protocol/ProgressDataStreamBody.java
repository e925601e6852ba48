/*
 * Uploads a whole file like DataStreamBody while passing each write through
 * CountingOutputStreamWithProgress so the listener can follow upload progress.
 */
package com.facebook.http.protocol;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public class ProgressDataStreamBody extends DataStreamBody {

  private final CountingOutputStreamWithProgress.ProgressListener progressListener;

  public ProgressDataStreamBody(
      final File file,
      final String mimeType,
      final String filename,
      CountingOutputStreamWithProgress.ProgressListener progressListener) {

    super(file, mimeType, filename);
    this.progressListener = progressListener;
  }

  @Override
  public void writeContent(OutputStream out) throws EOFException,
      FileNotFoundException {
    // The progress wrapper sits inside the stream ContentBody.writeTo supplies, so the base
    // class's length check still counts the same bytes.
    super.writeContent(new CountingOutputStreamWithProgress(out, progressListener));
  }
}
