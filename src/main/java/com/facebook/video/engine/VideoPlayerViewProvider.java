package com.facebook.video.engine;

import android.content.Context;
import android.view.View;

/**
 * Makes the view a video player draws its video into.
 */
public interface VideoPlayerViewProvider {
  View createVideoView(Context context);
}
