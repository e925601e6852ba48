package com.facebook.ipc.photos;

import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;

/**
 * The values a {@link MediaPickerEnvironment} is made from. A new builder for a target holds the
 * same values as {@link MediaPickerEnvironment#DEFAULT}.
 */
public class MediaPickerEnvironment$Builder {
  boolean singlePhoto;
  long targetId;
  boolean supportVideo = true;
  ComposerSourceType sourceType = ComposerSourceType.UNKNOWN;
  TargetType targetType = TargetType.OTHER;
  boolean returnSinglePhotoOnSelect;
  boolean bottomButtons = true;
  boolean profilePhoto;
  boolean supportTagging = true;
  boolean clearOnBackPressed;
  boolean uploadToTarget;
  boolean supportAddingMedia = true;
  boolean sendsInstantly;
  boolean disableVideoSizeCheck;
  boolean disableMediaCaptureButton;

  /** @param targetId the id of the target the media goes to, -1 for none */
  public MediaPickerEnvironment$Builder(long targetId) {
    this.targetId = targetId;
  }
}
