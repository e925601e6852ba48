package com.facebook.video.server;

import android.net.Uri;

/**
 * Told by the video server about each request it serves, on the thread that serves it.
 */
public interface VideoServerListener {

  void onRequestReceived(int requestIndex, Uri videoUri);

  void onFirstByteSent(int requestIndex);

  /** The request ended, after sending bytesSent bytes; failure is null when it went well. */
  void onRequestFinished(int requestIndex, long bytesSent, Throwable failure);
}
