package com.facebook.photos.albums.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the albums list shows the album of the user's videos. Off unless the experiment turns it
 * on.
 */
@Singleton
public class VideoAlbumExperiment implements QuickExperiment<Boolean> {
  @Nullable private static VideoAlbumExperiment instance;

  /** The one instance; a null injector only returns it if it was made already. */
  @Nullable
  public static VideoAlbumExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (VideoAlbumExperiment.class) {
      if (instance == null && injector != null) {
        instance = new VideoAlbumExperiment();
      }
      return instance;
    }
  }

  @Inject
  public VideoAlbumExperiment() {
  }

  @Override
  public Boolean getConfig(QuickExperimentParameters parameters) {
    return parameters.getBoolean("show_video_album", false);
  }
}
