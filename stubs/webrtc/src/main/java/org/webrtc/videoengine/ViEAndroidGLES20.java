/*
 * Stand-in for WebRTC's Android video engine view ViEAndroidGLES20 (org.webrtc.videoengine), which
 * Maven Central does not serve. Written from this project's callers (com.facebook.rtc.views). The
 * engine's view renders the peer's video with OpenGL; this one is a plain SurfaceView (all its
 * callers use) on which no frame is drawn. It keeps the size of the video it would show and
 * measures itself to that video's aspect ratio within the space it is given.
 */
package org.webrtc.videoengine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class ViEAndroidGLES20 extends SurfaceView {
  private int videoWidth;
  private int videoHeight;

  public ViEAndroidGLES20(Context context) {
    super(context);
  }

  public ViEAndroidGLES20(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Size in pixels of the incoming video; 0 while unknown. */
  public void setVideoSize(int width, int height) {
    videoWidth = width;
    videoHeight = height;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    if (videoWidth <= 0 || videoHeight <= 0 || width == 0 || height == 0) {
      return;
    }
    if ((long) width * videoHeight > (long) height * videoWidth) {
      width = (int) ((long) height * videoWidth / videoHeight);
    } else {
      height = (int) ((long) width * videoHeight / videoWidth);
    }
    setMeasuredDimension(width, height);
  }
}
