package com.facebook.photos.base.media;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Says whether a media item can still be attached: its file must be on the device, readable and
 * not empty.
 */
@Singleton
public class MediaItemValidator {
  private static volatile MediaItemValidator instance;

  @Inject
  public MediaItemValidator() {
  }

  public static MediaItemValidator getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MediaItemValidator.class) {
        if (instance == null) {
          instance = new MediaItemValidator();
        }
      }
    }
    return instance;
  }

  public boolean isValid(@Nullable MediaItem item) {
    if (item == null || item.getPath() == null) {
      return false;
    }
    File file = new File(item.getPath());
    return file.isFile() && file.canRead() && file.length() > 0;
  }
}
