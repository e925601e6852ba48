package com.facebook.messaging.model.attachment;

/**
 * The renditions an attached image is served in. The persistent index is the key the sync
 * protocol sends for each rendition's url; it must not change.
 */
public enum AttachmentImageType {
  FULL_SCREEN(0),
  SMALL_PREVIEW(1),
  MEDIUM_PREVIEW(2),
  LARGE_PREVIEW(3);

  public final int persistentIndex;

  AttachmentImageType(int persistentIndex) {
    this.persistentIndex = persistentIndex;
  }

  public static AttachmentImageType fromPersistentIndex(int persistentIndex) {
    for (AttachmentImageType type : values()) {
      if (type.persistentIndex == persistentIndex) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unknown image type index " + persistentIndex);
  }
}
