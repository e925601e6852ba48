/*
 * Fetches byte ranges of one video with GET requests that FbHttpRequestProcessor runs at
 * interactive priority, and copies each range into the caller's stream. write() asks for exactly
 * the bytes of the range, and if the server ignores the Range header it skips forward to the
 * range's start. length() sends one HEAD request and keeps the answer in a field that later calls
 * share. Both read the response inside a ResponseHandler.
 */
package com.facebook.video.server;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;

/**
 * Writes byte ranges of a video that it fetches through the app's own network stack
 * ({@link FbHttpRequestProcessor}).
 */
public class NetworkRangeWriter implements RangeWriter {
  private static final String TAG = NetworkRangeWriter.class.getName();
  /**
   * Bytes copied per read; each read is also capped by what is left of the range.
   */
  private static final int BUFFER_SIZE = 4 * 1024;

  private final URL url;
  private final FbHttpRequestProcessor requestProcessor;
  private final FbErrorReporter errorReporter;
  /**
   * Stays -1 until a HEAD request succeeds, then holds the length for every later call.
   */
  private long length = -1;

  public NetworkRangeWriter(
      URL url, FbHttpRequestProcessor requestProcessor, FbErrorReporter errorReporter) {
    this.url = url;
    this.requestProcessor = requestProcessor;
    this.errorReporter = errorReporter;
  }

  @Override
  public long write(final Range range, final OutputStream outputStream) throws IOException {
    HttpGet get = new HttpGet(url.toString());
    // HTTP byte ranges include their end, while Range.end is exclusive: a Range of 0 to 1000 asks
    // for bytes=0-999.
    get.setHeader("Range", "bytes=" + range.start + "-" + (range.end - 1));
    return requestProcessor.execute(
        FbHttpRequest.<Long>newBuilder()
            .setName("video-range")
            .setCallerContext(new CallerContext(getClass()))
            .setHttpRequest(get)
            .setRequestPriority(RequestPriority.INTERACTIVE)
            .setResponseHandler(new ResponseHandler<Long>() {
              @Override
              public Long handleResponse(HttpResponse response) throws IOException {
                int code = response.getStatusLine().getStatusCode();
                HttpEntity entity = response.getEntity();
                // Only 206 (the range) and 200 (the whole video) carry usable bytes; any other
                // code, or a response without a body, fails the write.
                if ((code != 206 && code != 200) || entity == null) {
                  throw new IOException("Unexpected response " + code + " for " + url);
                }
                InputStream in = entity.getContent();
                try {
                  // A 200 body starts at byte 0. For a range of 1000 to 2000, the loop first skips
                  // 1000 bytes, repeating because skip may move fewer bytes than asked.
                  if (code == 200) {
                    // The server ignored the range: skip to its start.
                    long toSkip = range.start;
                    while (toSkip > 0) {
                      long skipped = in.skip(toSkip);
                      // A skip of zero or less is treated as the end of the stream; without this
                      // the loop could spin forever on a short body.
                      if (skipped <= 0) {
                        throw new IOException("Video ended before " + range.start);
                      }
                      toSkip -= skipped;
                    }
                  }
                  byte[] buffer = new byte[BUFFER_SIZE];
                  long written = 0;
                  int read;
                  // Stops once range.length() bytes are written or the stream ends, and the min
                  // keeps the last read inside the range. A range of 10000 bytes reads 4096, 4096,
                  // then 1808. A short body returns a smaller count.
                  while (written < range.length()
                      && (read = in.read(
                          buffer, 0, (int) Math.min(buffer.length, range.length() - written)))
                          >= 0) {
                    outputStream.write(buffer, 0, read);
                    written += read;
                  }
                  outputStream.flush();
                  return written;
                } finally {
                  // Closing the content stream in finally releases it even when a skip or a write
                  // throws.
                  in.close();
                }
              }
            })
            .build());
  }

  @Override
  public synchronized long length() throws IOException {
    // The synchronized check sends at most one HEAD request while the length is known. A failed
    // request leaves -1, so the next call tries again.
    if (length < 0) {
      try {
        length = requestProcessor.execute(
            FbHttpRequest.<Long>newBuilder()
                .setName("video-length")
                .setCallerContext(new CallerContext(getClass()))
                .setHttpRequest(new HttpHead(url.toString()))
                .setRequestPriority(RequestPriority.INTERACTIVE)
                .setResponseHandler(new ResponseHandler<Long>() {
                  @Override
                  public Long handleResponse(HttpResponse response) throws IOException {
                    Header header = response.getFirstHeader("Content-Length");
                    if (header == null) {
                      throw new IOException("No length given for " + url);
                    }
                    // A header that is not a number throws NumberFormatException, which is caught
                    // below together with IOException.
                    return Long.parseLong(header.getValue());
                  }
                })
                .build());
      } catch (IOException | NumberFormatException e) {
        errorReporter.softReport(TAG, "Could not get the length of " + url, e);
        // Both kinds of failure are reported, then reach the caller as IOException, with a parse
        // error wrapped inside it.
        throw e instanceof IOException ? (IOException) e : new IOException(e);
      }
    }
    return length;
  }
}
