/*
 * Holds an immutable set of media picker options (a target id, a source type, a target type and
 * twelve boolean switches) and carries it between components either as an Android Parcel or as
 * JSON. Two ready-made presets cover common cases. Other instances come from
 * MediaPickerEnvironment$Builder through the builder constructor, or from the Parcel and Jackson
 * paths. JSON reading and writing is handed to the companion deserializer and serializer, which
 * reach the package-private fields directly by their JSON key names. Parcel writing and reading
 * must walk the fields in the same order, because a Parcel stores values by position and not by
 * name.
 */
package com.facebook.ipc.photos;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.parcels.ParcelUtil;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * A representation of the state of MediaPicker.
 */
@JsonDeserialize(using = MediaPickerEnvironmentDeserializer.class)
@JsonSerialize(using = MediaPickerEnvironmentSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@Immutable
public final class MediaPickerEnvironment implements Parcelable {
  /**
   * Preset with video, tagging and adding media on and single-photo mode off, with target id -1,
   * source type UNKNOWN and target type OTHER.
   */
  @JsonIgnore
  public static final MediaPickerEnvironment DEFAULT = new MediaPickerEnvironment(
      /* single photo */ false,
      /* target id */ -1L,
      /* support video */ true,
      /* source type */ ComposerSourceType.UNKNOWN,
      /* target type */ TargetType.OTHER,
      /* return single photo on select */ false,
      /* bottom buttons */ true,
      /* profile photo */ false,
      /* support tagging */ true,
      /* clear on back pressed */ false,
      /* upload to target */ false,
      /* support adding media */ true,
      /* sends instantly */ false,
      /* disable video size check */ false,
      /* disable media capture button */ false);

  /**
   * Differs from DEFAULT in five switches: single photo, return single photo on select and clear
   * on back pressed are on, while video and tagging are off.
   */
  @JsonIgnore
  public static final MediaPickerEnvironment SINGLE_PHOTO = new MediaPickerEnvironment(
      /* single photo */ true,
      /* target id */ -1L,
      /* support video */ false,
      /* source type */ ComposerSourceType.UNKNOWN,
      /* target type */ TargetType.OTHER,
      /* return single photo on select */ true,
      /* bottom buttons */ true,
      /* profile photo */ false,
      /* support tagging */ false,
      /* clear on back pressed */ true,
      /* upload to target */ false,
      /* support adding media */ true,
      /* sends instantly */ false,
      /* disable video size check */ false,
      /* disable media capture button */ false);

  /**
   * The Android framework looks this up to rebuild instances from a Parcel, and it delegates to
   * the private Parcel constructor.
   */
  @JsonIgnore
  public static final Parcelable.Creator<MediaPickerEnvironment> CREATOR =
      new Parcelable.Creator<MediaPickerEnvironment>() {

    @JsonIgnore
    @Override
    public MediaPickerEnvironment createFromParcel(Parcel source) {
      return new MediaPickerEnvironment(source);
    }

    @JsonIgnore
    @Override
    public MediaPickerEnvironment[] newArray(int size) {
      // Only allocates the array, so its slots stay null until the caller fills them.
      return new MediaPickerEnvironment[size];
    }
  };

  /**
   * Fields are package-private so the serializer and the reflection-based deserializer in this
   * package can reach them, and each JsonProperty name must match the keys those classes use.
   */
  @JsonProperty("target_id")
  final long mTargetId;

  @JsonProperty("source_type")
  final ComposerSourceType mSourceType;

  @JsonProperty("target_type")
  final TargetType mTargetType;

  @JsonProperty("single_photo")
  final boolean mSinglePhoto;

  @JsonProperty("support_video")
  final boolean mSupportVideo;

  @JsonProperty("return_single_photo_on_select")
  final boolean mReturnSinglePhotoOnSelect;

  @JsonProperty("bottom_buttons")
  final boolean mBottomButtons;

  @JsonProperty("profile_photo")
  final boolean mProfilePhoto;

  @JsonProperty("support_tagging")
  final boolean mSupportTagging;

  @JsonProperty("clear_on_back_pressed")
  final boolean mClearOnBackPressed;

  @JsonProperty("upload_to_target")
  final boolean mUploadToTarget;

  @JsonProperty("support_adding_media")
  final boolean mSupportAddingMedia;

  @JsonProperty("sends_instantly")
  final boolean mSendsInstantly;

  @JsonProperty("disable_video_size_check")
  final boolean mDisableVideoSizeCheck;

  @JsonProperty("disable_media_capture_button")
  final boolean mDisableMediaCaptureButton;

  // JACKSON
  @JsonIgnore
  private MediaPickerEnvironment() {
    // Starts the instance from the values of MediaPickerEnvironment$Builder(-1) through the
    // builder constructor, which also substitutes non-null source and target types.
    this(new MediaPickerEnvironment$Builder(-1));
  }

  /**
   * Only the two presets call this, and the argument order differs from the field order, so keep
   * the inline labels at the call sites in step with it, since swapping two boolean arguments
   * still compiles.
   */
  @JsonIgnore
  private MediaPickerEnvironment(
      boolean singlePhoto,
      long targetId,
      boolean supportVideo,
      ComposerSourceType sourceType,
      TargetType targetType,
      boolean returnSinglePhotoOnSelect,
      boolean bottomButtons,
      boolean profilePhoto,
      boolean supportTagging,
      boolean clearOnBackPressed,
      boolean uploadToTarget,
      boolean supportAddingMedia,
      boolean sendsInstantly,
      boolean disableVideoSizeCheck,
      boolean disableMediaCaptureButton) {
    mSinglePhoto = singlePhoto;
    mTargetId = targetId;
    mSupportVideo = supportVideo;
    // A null type throws NullPointerException here instead of being stored in the instance.
    mSourceType = Preconditions.checkNotNull(sourceType);
    mTargetType = Preconditions.checkNotNull(targetType);
    mReturnSinglePhotoOnSelect = returnSinglePhotoOnSelect;
    mBottomButtons = bottomButtons;
    mProfilePhoto = profilePhoto;
    mSupportTagging = supportTagging;
    mClearOnBackPressed = clearOnBackPressed;
    mUploadToTarget = uploadToTarget;
    mSupportAddingMedia = supportAddingMedia;
    mSendsInstantly = sendsInstantly;
    mDisableVideoSizeCheck = disableVideoSizeCheck;
    mDisableMediaCaptureButton = disableMediaCaptureButton;
  }

  @JsonIgnore
  private MediaPickerEnvironment(MediaPickerEnvironment$Builder builder) {
    mSinglePhoto = builder.singlePhoto;
    mTargetId = builder.targetId;
    mSupportVideo = builder.supportVideo;
    // Unlike the preset constructor, a missing type from the builder falls back to UNKNOWN or
    // OTHER instead of failing.
    mSourceType = builder.sourceType != null ? builder.sourceType : ComposerSourceType.UNKNOWN;
    mTargetType = builder.targetType != null ? builder.targetType : TargetType.OTHER;
    mReturnSinglePhotoOnSelect = builder.returnSinglePhotoOnSelect;
    mBottomButtons = builder.bottomButtons;
    mProfilePhoto = builder.profilePhoto;
    mSupportTagging = builder.supportTagging;
    mClearOnBackPressed = builder.clearOnBackPressed;
    mUploadToTarget = builder.uploadToTarget;
    mSupportAddingMedia = builder.supportAddingMedia;
    mSendsInstantly = builder.sendsInstantly;
    mDisableVideoSizeCheck = builder.disableVideoSizeCheck;
    mDisableMediaCaptureButton = builder.disableMediaCaptureButton;
  }

  /**
   * The getters are marked JsonIgnore so JSON mapping goes through the annotated fields alone.
   */
  @JsonIgnore
  public boolean getSinglePhoto() {
    return mSinglePhoto;
  }

  @JsonIgnore
  public long getTargetId() {
    return mTargetId;
  }

  @JsonIgnore
  public boolean getSupportVideo() {
    return mSupportVideo;
  }

  @JsonIgnore
  public ComposerSourceType getSourceType() {
    return mSourceType;
  }

  @JsonIgnore
  public TargetType getTargetType() {
    return mTargetType;
  }

  @JsonIgnore
  public boolean getReturnSinglePhotoOnSelect() {
    return mReturnSinglePhotoOnSelect;
  }

  @JsonIgnore
  public boolean getBottomButtons() {
    return mBottomButtons;
  }

  @JsonIgnore
  public boolean getProfilePhoto() {
    return mProfilePhoto;
  }

  @JsonIgnore
  public boolean getSupportTagging() {
    return mSupportTagging;
  }

  @JsonIgnore
  public boolean getClearOnBackPressed() {
    return mClearOnBackPressed;
  }

  @JsonIgnore
  public boolean getUploadToTarget() {
    return mUploadToTarget;
  }

  @JsonIgnore
  public boolean getSupportAddingMedia() {
    return mSupportAddingMedia;
  }

  @JsonIgnore
  public boolean getSendsInstantly() {
    return mSendsInstantly;
  }

  @JsonIgnore
  public boolean getDisableVideoSizeCheck() {
    return mDisableVideoSizeCheck;
  }

  @JsonIgnore
  public boolean getDisableMediaCaptureButton() {
    return mDisableMediaCaptureButton;
  }

  @Override
  @JsonIgnore
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  @JsonIgnore
  public void writeToParcel(Parcel out, int flags) {
    // Write order is the twelve booleans, then the target id, then the two type names, and the
    // Parcel constructor reads in exactly this order, so a new field must be added at the same
    // position in both methods.
    ParcelUtil.writeBool(out, mSinglePhoto);
    ParcelUtil.writeBool(out, mSupportVideo);
    ParcelUtil.writeBool(out, mReturnSinglePhotoOnSelect);
    ParcelUtil.writeBool(out, mBottomButtons);
    ParcelUtil.writeBool(out, mProfilePhoto);
    ParcelUtil.writeBool(out, mSupportTagging);
    ParcelUtil.writeBool(out, mClearOnBackPressed);
    ParcelUtil.writeBool(out, mUploadToTarget);
    ParcelUtil.writeBool(out, mSupportAddingMedia);
    ParcelUtil.writeBool(out, mSendsInstantly);
    ParcelUtil.writeBool(out, mDisableVideoSizeCheck);
    ParcelUtil.writeBool(out, mDisableMediaCaptureButton);
    out.writeLong(mTargetId);
    // A null type would go out as an empty string, but the preset and builder constructors keep
    // both types non-null, so normally the toString name is written.
    out.writeString(mSourceType != null ? mSourceType.toString() : "");
    out.writeString(mTargetType != null ? mTargetType.toString() : "");
  }

  @JsonIgnore
  private MediaPickerEnvironment(Parcel source) {
    mSinglePhoto = ParcelUtil.readBool(source);
    mSupportVideo = ParcelUtil.readBool(source);
    mReturnSinglePhotoOnSelect = ParcelUtil.readBool(source);
    mBottomButtons = ParcelUtil.readBool(source);
    mProfilePhoto = ParcelUtil.readBool(source);
    mSupportTagging = ParcelUtil.readBool(source);
    mClearOnBackPressed = ParcelUtil.readBool(source);
    mUploadToTarget = ParcelUtil.readBool(source);
    mSupportAddingMedia = ParcelUtil.readBool(source);
    mSendsInstantly = ParcelUtil.readBool(source);
    mDisableVideoSizeCheck = ParcelUtil.readBool(source);
    mDisableMediaCaptureButton = ParcelUtil.readBool(source);
    mTargetId = source.readLong();
    // The two strings come back as source type then target type, matching the order writeToParcel
    // used.
    mSourceType = ComposerSourceType.fromString(source.readString(), null);
    mTargetType = TargetType.fromString(source.readString(), null);
  }

  @Override
  @JsonIgnore
  public String toString() {
    // Only the single-photo flag and the target id appear, so DEFAULT, for example, prints
    // MediaPickerEnvironment(false, -1).
    return "MediaPickerEnvironment(" + mSinglePhoto + ", " + mTargetId + ")";
  }
}
