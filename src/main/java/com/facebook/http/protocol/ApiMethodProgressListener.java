package com.facebook.http.protocol;

/**
 * Told how much of a request's body has been sent.
 */
public interface ApiMethodProgressListener {
  void onProgress(long sent, long total);
}
