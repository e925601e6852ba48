/*
 * Downloads byte ranges from a range reader into partial files on a listening executor.
 * startDownload submits a job whose writer callback calls copyRange, which streams the range in 4
 * KiB chunks into the file's stream. A completion callback then reports the result or error to the
 * listener. The cancel flag is read and written under the same lock and is checked before each
 * read. Nothing resets it, so once set it stops every later copy by this downloader.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.PartialFileStorage$PartialFile;
import com.facebook.ui.media.cache.Range;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.InputStream;
import java.io.OutputStream;

public class WindowDownloader {
  private final ListeningExecutorService executor;
  private final RangeReader rangeReader;
  private boolean cancelled;

  public WindowDownloader(ListeningExecutorService executor, RangeReader rangeReader) {
    this.executor = executor;
    this.rangeReader = rangeReader;
    this.cancelled = false;
  }

  public final void startDownload(PartialFileStorage$PartialFile partialFile, Range range, WindowDownloader$Listener listener) {
    ListenableFuture<Long> job = executor.submit(new WindowDownloader$DownloadJob(this, partialFile, range, listener));
    // Runs on the same executor and receives either the job's byte count or whatever the job
    // threw.
    Futures.addCallback(job, new WindowDownloader$DownloadJobEnd(listener, range), executor);
  }

  public synchronized void cancel() {
    cancelled = true;
  }

  protected synchronized boolean isCancelled() {
    return cancelled;
  }

  final void copyRange(Range range, OutputStream out) {
    try {
      InputStream in = rangeReader.readRange(range);
      try {
        byte[] buffer = new byte[4 * 1024];
        int bytesRead;

        // Stops early once the download is cancelled
        while (!isCancelled() && ((bytesRead = in.read(buffer)) >= 0)) {
          out.write(buffer, 0, bytesRead);
        }

        // Flushed after a cancel too, so chunks already written reach the target stream.
        out.flush();
      } finally {
        in.close();
      }
    } catch (Throwable thrown) {
      // Checked I/O exceptions escape unwrapped, so the future's failure callback sees the
      // original exception.
      throw rethrow(thrown);
    }
  }

  public long getLength() {
    return rangeReader.getLength();
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
