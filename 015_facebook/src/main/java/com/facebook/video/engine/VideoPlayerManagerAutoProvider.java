/*
 * Each call to get constructs a fresh VideoPlayerManager, resolving its six dependencies from the
 * injector; unlike VideoPlayerManager.getInstance, this provider keeps no shared instance itself.
 */
package com.facebook.video.engine;

import android.media.AudioManager;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.video.subtitles.controller.SubtitleAdapterFactory;

public final class VideoPlayerManagerAutoProvider extends AbstractProvider<VideoPlayerManager> {
  @Override
  public VideoPlayerManager get() {
    return createManager();
  }

  public VideoPlayerManager createManager() {
    return new VideoPlayerManager(
        getInstance(VideoPlayerFactory.class),
        getInstance(SubtitleAdapterFactory.class),
        getInstance(AndroidThreadUtil.class),
        getInstance(VideoPlayerLimitsProvider.class),
        getInstance(AudioManager.class),
        getInstance(VideoLoggingUtils.class));
  }
}
