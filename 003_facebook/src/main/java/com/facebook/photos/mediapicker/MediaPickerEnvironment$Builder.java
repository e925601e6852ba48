/*
 * Collects media picker options in mutable fields and turns them into an immutable
 * MediaPickerEnvironment through build(). The fields are package-private because the environment's
 * constructor reads them directly. Every setter returns this, so calls can be chained. A fresh
 * builder yields the same field values as MediaPickerEnvironment.DEFAULT: multi-select, video
 * allowed, tagging on, bottom buttons on, and source and target types filled in as UNKNOWN and
 * OTHER.
 */
package com.facebook.photos.mediapicker;

import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;

public class MediaPickerEnvironment$Builder {
  boolean singlePhoto = false;
  /**
   * Final and fixed at -1, so every built environment reports a target id of -1.
   */
  final long targetId = -1;
  boolean supportVideo = true;
  /**
   * Left null by default; the environment substitutes UNKNOWN for a null source type and OTHER for
   * a null target type.
   */
  ComposerSourceType sourceType = null;
  TargetType targetType = null;
  boolean returnSinglePhotoOnSelect = false;
  boolean bottomButtons = true;
  boolean profilePhoto = false;
  boolean supportTagging = true;
  private boolean mDefaultSupportTagging = true;
  boolean clearOnBackPressed = false;
  boolean uploadToTarget = false;
  boolean supportAddingMedia = true;
  boolean sendsInstantly = false;
  boolean disableVideoSizeCheck = false;
  boolean disableMediaCaptureButton = false;

  public MediaPickerEnvironment$Builder() {
  }

  /**
   * Unlike the no-argument setters, this takes a value, so video support can be switched either
   * way.
   */
  public final MediaPickerEnvironment$Builder setSupportVideo(boolean enableVideoSupport) {
    this.supportVideo = enableVideoSupport;
    return this;
  }

  public final MediaPickerEnvironment$Builder clearSinglePhoto() {
    this.singlePhoto = false;
    return this;
  }

  public final MediaPickerEnvironment$Builder setSourceType(ComposerSourceType sourceType) {
    this.sourceType = sourceType;
    return this;
  }

  public final MediaPickerEnvironment$Builder setTargetType(TargetType targetType) {
    this.targetType = targetType;
    return this;
  }

  public final MediaPickerEnvironment$Builder clearReturnSinglePhotoOnSelect() {
    this.returnSinglePhotoOnSelect = false;
    return this;
  }

  public final MediaPickerEnvironment$Builder setBottomButtons() {
    this.bottomButtons = true;
    return this;
  }

  public final MediaPickerEnvironment$Builder clearProfilePhoto() {
    this.profilePhoto = false;
    return this;
  }

  /**
   * Tagging starts on; this turns it off for the built environment.
   */
  public final MediaPickerEnvironment$Builder clearSupportTagging() {
    this.supportTagging = false;
    return this;
  }

  public final MediaPickerEnvironment$Builder setClearOnBackPressed() {
    this.clearOnBackPressed = true;
    return this;
  }

  public final MediaPickerEnvironment$Builder clearUploadToTarget() {
    this.uploadToTarget = false;
    return this;
  }

  public final MediaPickerEnvironment$Builder setSupportAddingMedia() {
    this.supportAddingMedia = true;
    return this;
  }

  public final MediaPickerEnvironment$Builder setSendsInstantly(boolean sendInstantly) {
    this.sendsInstantly = sendInstantly;
    return this;
  }

  public final MediaPickerEnvironment$Builder setDisableVideoSizeCheck() {
    this.disableVideoSizeCheck = true;
    return this;
  }

  public final MediaPickerEnvironment$Builder setDisableMediaCaptureButton() {
    this.disableMediaCaptureButton = true;
    return this;
  }

  /**
   * The constructor copies each value, so the builder can be changed and built again without
   * affecting environments already built.
   */
  public final MediaPickerEnvironment build() {
    return new MediaPickerEnvironment(this, (byte) 0);
  }
}
