package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.ui.media.cache.Range;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads byte ranges of a video over plain HTTP. Like every request of the app it goes to the
 * server that the setting names, with the host it was meant for in a header. With the buffer
 * manager on, each read asks for exactly its range, since the server throttles by sending
 * ranges piece by piece; otherwise it asks for everything from the range's start on.
 */
public class NetworkRangeReader implements RangeReader {
  private static final String TAG = NetworkRangeReader.class.getName();

  private final URL url;
  private final FbErrorReporter errorReporter;
  private boolean bufferManagerEnabled;
  private long length = -1;

  public NetworkRangeReader(URL url, FbErrorReporter errorReporter) {
    this.url = url;
    this.errorReporter = errorReporter;
  }

  public void setBufferManagerEnabled(boolean bufferManagerEnabled) {
    this.bufferManagerEnabled = bufferManagerEnabled;
  }

  @Override
  public InputStream readRange(Range range) throws IOException {
    HttpURLConnection connection = openConnection("GET");
    connection.setRequestProperty(
        "Range",
        "bytes=" + range.start + "-" + (bufferManagerEnabled ? String.valueOf(range.end - 1) : ""));
    int code = connection.getResponseCode();
    if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
      connection.disconnect();
      throw new IOException("Unexpected response " + code + " for " + url);
    }
    InputStream in = connection.getInputStream();
    if (code == HttpURLConnection.HTTP_OK && range.start > 0) {
      // The server ignored the range: skip to its start.
      long toSkip = range.start;
      while (toSkip > 0) {
        long skipped = in.skip(toSkip);
        if (skipped <= 0) {
          in.close();
          throw new IOException("Video ended before " + range.start);
        }
        toSkip -= skipped;
      }
    }
    return in;
  }

  /** The length the server gives for the video, asked once; -1 when it can't be had. */
  @Override
  public synchronized long getLength() {
    if (length < 0) {
      try {
        HttpURLConnection connection = openConnection("HEAD");
        try {
          length = connection.getContentLength();
        } finally {
          connection.disconnect();
        }
      } catch (IOException e) {
        errorReporter.softReport(TAG, "Could not get the length of " + url, e);
      }
    }
    return length;
  }

  private HttpURLConnection openConnection(String method) throws IOException {
    URL target = url;
    String server = PlatformAppHttpConfig.getServerUrl().replaceAll("/+$", "");
    if (url.getHost() != null && !url.getHost().isEmpty()) {
      target = new URL(server + url.getFile());
    }
    HttpURLConnection connection = (HttpURLConnection) target.openConnection();
    connection.setRequestMethod(method);
    connection.setRequestProperty(FbHttpRequestProcessor.ORIGINAL_HOST_HEADER, url.getHost());
    return connection;
  }
}
