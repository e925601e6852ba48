/*
 * Stand-in for WebRTC's Android video engine class VideoCaptureAndroid (org.webrtc.videoengine),
 * which Maven Central does not serve. Written from this project's callers (com.facebook.rtc.views).
 * No camera is opened: it keeps the surface that the local camera preview would be shown on.
 */
package org.webrtc.videoengine;

import android.view.SurfaceHolder;

public final class VideoCaptureAndroid {
  private static SurfaceHolder localPreview;

  private VideoCaptureAndroid() {
  }

  public static synchronized void setLocalPreview(SurfaceHolder holder) {
    localPreview = holder;
  }
}
