package com.facebook.sync.connection;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.attachment.AttachmentImageType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The parameters the client gives the sync protocol, and what follows from them: the size of
 * each image rendition asked for, by the rendition's persistent index. Full screen is the size
 * of the screen; the previews are squares of a quarter, a half and three quarters of its
 * shorter side.
 */
@Singleton
public class SyncParamsUtil {
  private static SyncParamsUtil instance;

  private final Resources resources;

  @Inject
  public SyncParamsUtil(Resources resources) {
    this.resources = resources;
  }

  public static synchronized SyncParamsUtil getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new SyncParamsUtil(ResourcesMethodAutoProvider.getInstance(injector));
    }
    return instance;
  }

  /**
   * The width of the rendition, or -1 for an index that names none.
   */
  public int getImageWidth(int persistentIndex) {
    return getImageSize(persistentIndex, true);
  }

  /**
   * The height of the rendition, or -1 for an index that names none.
   */
  public int getImageHeight(int persistentIndex) {
    return getImageSize(persistentIndex, false);
  }

  private int getImageSize(int persistentIndex, boolean width) {
    AttachmentImageType type;
    try {
      type = AttachmentImageType.fromPersistentIndex(persistentIndex);
    } catch (IllegalArgumentException e) {
      return -1;
    }
    DisplayMetrics metrics = resources.getDisplayMetrics();
    int shorterSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    switch (type) {
      case FULL_SCREEN:
        return width ? metrics.widthPixels : metrics.heightPixels;
      case SMALL_PREVIEW:
        return shorterSide / 4;
      case MEDIUM_PREVIEW:
        return shorterSide / 2;
      case LARGE_PREVIEW:
        return shorterSide * 3 / 4;
      default:
        return -1;
    }
  }
}
