package com.facebook.feed.analytics;

import com.facebook.http.common.NetworkDataLogUtils;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Reads the size of a video from the Content-Length header of a HEAD response; -1 when the
 * response has no usable length.
 */
class VideoResourceSizeLogger$ContentLengthResponseHandler implements ResponseHandler<Long> {
  private final NetworkDataLogUtils networkDataLogUtils;

  VideoResourceSizeLogger$ContentLengthResponseHandler(NetworkDataLogUtils networkDataLogUtils) {
    this.networkDataLogUtils = networkDataLogUtils;
  }

  @Override
  public Long handleResponse(HttpResponse response) {
    Header header = response.getFirstHeader("Content-Length");
    if (header == null || header.getValue() == null) {
      return -1L;
    }
    try {
      return Long.parseLong(header.getValue().trim());
    } catch (NumberFormatException e) {
      return -1L;
    }
  }
}
