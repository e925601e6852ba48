/*
 * Tells a back end's caller that its release or pause has finished.
 */
package com.facebook.video.api;

public interface VideoCore$Implementation$FinishedCallback {

  void onFinished();
}
