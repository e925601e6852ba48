package com.facebook.videocodec.trimmer;

/**
 * Told of a running trim: the fraction done (0 to 1) and the end of a successful trim.
 */
public interface VideoTrimProgressListener {

  void onProgress(double progress);

  void onCompleted();
}
