package com.facebook.ui.media.fetch;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns the body of a successful media download into its result.
 */
public interface DownloadResultResponseHandler {
  /**
   * @param inputStream the body
   * @param contentLength its length in bytes, -1 when not known
   */
  Object handleResponse(InputStream inputStream, long contentLength) throws IOException;
}
