package com.facebook.messaging.model.attachment;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Checks on the image renditions of an attachment.
 */
public class ImageDataUtil {

  private ImageDataUtil() {
  }

  /**
   * A url map is valid when it is non-empty, every key names an {@link AttachmentImageType} and
   * every rendition has a url and a positive size.
   */
  public static boolean isValidImageUrlMap(@Nullable Map<String, ImageUrl> imageUrls) {
    if (imageUrls == null || imageUrls.isEmpty()) {
      return false;
    }
    for (Map.Entry<String, ImageUrl> entry : imageUrls.entrySet()) {
      try {
        AttachmentImageType.valueOf(entry.getKey());
      } catch (IllegalArgumentException e) {
        return false;
      }
      ImageUrl imageUrl = entry.getValue();
      if (imageUrl == null || imageUrl.url == null || imageUrl.url.isEmpty()
          || imageUrl.width <= 0 || imageUrl.height <= 0) {
        return false;
      }
    }
    return true;
  }
}
