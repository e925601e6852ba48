package com.facebook.ui.media.attachments;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Checks made of media before they are sent.
 */
public class MediaResourceUtil {
  @Inject
  public MediaResourceUtil() {
  }

  public static MediaResourceUtil getInstance(InjectorLike injector) {
    return new MediaResourceUtil();
  }

  /**
   * Whether the media can be sent: it names its content and its type, a file of this device is
   * there and not empty (media on the server already are taken as they are), and an audio or
   * video recording has a length.
   */
  public boolean isValid(MediaResource mediaResource) {
    if (mediaResource == null || mediaResource.uri == null || mediaResource.type == null) {
      return false;
    }
    if (mediaResource.getLocalPath() != null && mediaResource.getFileSize() <= 0) {
      return false;
    }
    if (mediaResource.type == MediaResource.Type.AUDIO
        || mediaResource.type == MediaResource.Type.VIDEO) {
      return mediaResource.duration > 0;
    }
    return true;
  }
}
