/*
 * Carries the media picker's settings as an immutable value: whether it picks one photo, whether
 * video is allowed, how results are returned, which controls it shows, and a target id with source
 * and target types. Instances come from the Builder, from the DEFAULT and SINGLE_PHOTO presets, or
 * from a Parcel, and they pass between Android components through writeToParcel and CREATOR. JSON
 * goes through the serializer and deserializer classes named in the annotations.
 */
package com.facebook.photos.mediapicker;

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

@JsonDeserialize(using = MediaPickerEnvironmentDeserializer.class)
@JsonSerialize(using = MediaPickerEnvironmentSerializer.class)
@Deprecated
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@Immutable
public final class MediaPickerEnvironment implements Parcelable {
    /**
     * The snake_case names in JsonProperty label each field for JSON.
     */
    @JsonProperty("single_photo")
    final boolean mSinglePhoto;
    @JsonProperty("support_video")
    final boolean mSupportVideo;
    @JsonProperty("source_type")
    final ComposerSourceType mSourceType;
    @JsonProperty("target_type")
    final TargetType mTargetType;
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
    /**
     * The Builder fixes this at -1, so built and preset instances hold -1; an instance read from a
     * Parcel holds whatever long was written.
     */
    @JsonProperty("target_id")
    final long mTargetId;
    /**
     * Multi-select preset with video and tagging on, UNKNOWN source and OTHER target; these are
     * the same values a fresh Builder produces.
     */
    @JsonIgnore
    public static final MediaPickerEnvironment DEFAULT = new MediaPickerEnvironment(false, true, ComposerSourceType.UNKNOWN, TargetType.OTHER, false, true, false);
    /**
     * Sets single photo, return-on-select and clear-on-back to true and video and tagging to
     * false; the fields not passed keep the values fixed by the seven-argument constructor.
     */
    @JsonIgnore
    public static final MediaPickerEnvironment SINGLE_PHOTO = new MediaPickerEnvironment(true, false, ComposerSourceType.UNKNOWN, TargetType.OTHER, true, false, true);
    @JsonIgnore
    public static final Parcelable.Creator<MediaPickerEnvironment> CREATOR = new MediaPickerEnvironment$1();

    /**
     * The byte parameter is ignored; it gives the Builder and the Creator a package-visible entry
     * to the private constructor of the same shape.
     */
    MediaPickerEnvironment(MediaPickerEnvironment$Builder builder, byte unused) {
        this(builder);
    }

    MediaPickerEnvironment(Parcel in, byte unused) {
        this(in);
    }

    /**
     * Produces the same field values as DEFAULT, but as a separate instance.
     */
    @JsonIgnore
    private MediaPickerEnvironment() {
        this(new MediaPickerEnvironment$Builder());
    }

    /**
     * Only the seven arguments vary. The other eight fields are fixed: target id -1, bottom
     * buttons and adding media on, the rest off. A null source or target type throws
     * NullPointerException.
     */
    @JsonIgnore
    private MediaPickerEnvironment(boolean singlePhoto, boolean supportVideo, ComposerSourceType sourceType, TargetType targetType, boolean returnSinglePhotoOnSelect, boolean supportTagging, boolean clearOnBackPressed) {
        this.mSinglePhoto = singlePhoto;
        this.mTargetId = -1L;
        this.mSupportVideo = supportVideo;
        this.mSourceType = Preconditions.checkNotNull(sourceType);
        this.mTargetType = Preconditions.checkNotNull(targetType);
        this.mReturnSinglePhotoOnSelect = returnSinglePhotoOnSelect;
        this.mBottomButtons = true;
        this.mProfilePhoto = false;
        this.mSupportTagging = supportTagging;
        this.mClearOnBackPressed = clearOnBackPressed;
        this.mUploadToTarget = false;
        this.mSupportAddingMedia = true;
        this.mSendsInstantly = false;
        this.mDisableVideoSizeCheck = false;
        this.mDisableMediaCaptureButton = false;
    }

    @JsonIgnore
    private MediaPickerEnvironment(MediaPickerEnvironment$Builder builder) {
        this.mSinglePhoto = builder.singlePhoto;
        this.mTargetId = builder.targetId;
        this.mSupportVideo = builder.supportVideo;
        // A Builder left with null types falls back here, so built instances never hold null
        // types.
        this.mSourceType = builder.sourceType != null ? builder.sourceType : ComposerSourceType.UNKNOWN;
        this.mTargetType = builder.targetType != null ? builder.targetType : TargetType.OTHER;
        this.mReturnSinglePhotoOnSelect = builder.returnSinglePhotoOnSelect;
        this.mBottomButtons = builder.bottomButtons;
        this.mProfilePhoto = builder.profilePhoto;
        this.mSupportTagging = builder.supportTagging;
        this.mClearOnBackPressed = builder.clearOnBackPressed;
        this.mUploadToTarget = builder.uploadToTarget;
        this.mSupportAddingMedia = builder.supportAddingMedia;
        this.mSendsInstantly = builder.sendsInstantly;
        this.mDisableVideoSizeCheck = builder.disableVideoSizeCheck;
        this.mDisableMediaCaptureButton = builder.disableMediaCaptureButton;
    }

    /**
     * MediaGridItemController reads this to hide the photo check box.
     */
    @JsonIgnore
    public final boolean isSinglePhoto() {
        return this.mSinglePhoto;
    }

    @JsonIgnore
    public final long getTargetId() {
        return this.mTargetId;
    }

    @JsonIgnore
    public final boolean isSupportVideo() {
        return this.mSupportVideo;
    }

    @JsonIgnore
    public final TargetType getTargetType() {
        return this.mTargetType;
    }

    @JsonIgnore
    public final boolean isReturnSinglePhotoOnSelect() {
        return this.mReturnSinglePhotoOnSelect;
    }

    @JsonIgnore
    public final boolean isBottomButtons() {
        return this.mBottomButtons;
    }

    @JsonIgnore
    public final boolean isProfilePhoto() {
        return this.mProfilePhoto;
    }

    @JsonIgnore
    public final boolean isClearOnBackPressed() {
        return this.mClearOnBackPressed;
    }

    @JsonIgnore
    public final boolean isUploadToTarget() {
        return this.mUploadToTarget;
    }

    @JsonIgnore
    public final boolean isSendsInstantly() {
        return this.mSendsInstantly;
    }

    @JsonIgnore
    public final boolean isDisableVideoSizeCheck() {
        return this.mDisableVideoSizeCheck;
    }

    @JsonIgnore
    public final boolean isDisableMediaCaptureButton() {
        return this.mDisableMediaCaptureButton;
    }

    @Override // android.os.Parcelable
    @JsonIgnore
    public final int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    @JsonIgnore
    public final void writeToParcel(Parcel out, int flags) {
        // Booleans go first in this fixed order, then the target id, then the two type names. The
        // Parcel constructor reads them back by position, so changing the order on one side alone
        // shifts every later field.
        ParcelUtil.writeBoolean(out, this.mSinglePhoto);
        ParcelUtil.writeBoolean(out, this.mSupportVideo);
        ParcelUtil.writeBoolean(out, this.mReturnSinglePhotoOnSelect);
        ParcelUtil.writeBoolean(out, this.mBottomButtons);
        ParcelUtil.writeBoolean(out, this.mProfilePhoto);
        ParcelUtil.writeBoolean(out, this.mSupportTagging);
        ParcelUtil.writeBoolean(out, this.mClearOnBackPressed);
        ParcelUtil.writeBoolean(out, this.mUploadToTarget);
        ParcelUtil.writeBoolean(out, this.mSupportAddingMedia);
        ParcelUtil.writeBoolean(out, this.mSendsInstantly);
        ParcelUtil.writeBoolean(out, this.mDisableVideoSizeCheck);
        ParcelUtil.writeBoolean(out, this.mDisableMediaCaptureButton);
        out.writeLong(this.mTargetId);
        // A null type is written as an empty string so the string count stays the same for the
        // reader.
        out.writeString(this.mSourceType != null ? this.mSourceType.toString() : "");
        out.writeString(this.mTargetType != null ? this.mTargetType.toString() : "");
    }

    @JsonIgnore
    private MediaPickerEnvironment(Parcel in) {
        this.mSinglePhoto = ParcelUtil.readBoolean(in);
        this.mSupportVideo = ParcelUtil.readBoolean(in);
        this.mReturnSinglePhotoOnSelect = ParcelUtil.readBoolean(in);
        this.mBottomButtons = ParcelUtil.readBoolean(in);
        this.mProfilePhoto = ParcelUtil.readBoolean(in);
        this.mSupportTagging = ParcelUtil.readBoolean(in);
        this.mClearOnBackPressed = ParcelUtil.readBoolean(in);
        this.mUploadToTarget = ParcelUtil.readBoolean(in);
        this.mSupportAddingMedia = ParcelUtil.readBoolean(in);
        this.mSendsInstantly = ParcelUtil.readBoolean(in);
        this.mDisableVideoSizeCheck = ParcelUtil.readBoolean(in);
        this.mDisableMediaCaptureButton = ParcelUtil.readBoolean(in);
        this.mTargetId = in.readLong();
        // The text written by writeToParcel is passed to fromString with null as the second
        // argument.
        this.mSourceType = ComposerSourceType.fromString(in.readString(), null);
        this.mTargetType = TargetType.fromString(in.readString(), null);
    }

    @Override
    @JsonIgnore
    public final String toString() {
        // Shows only the single-photo flag and target id; SINGLE_PHOTO prints as
        // MediaPickerEnvironment(true, -1).
        return "MediaPickerEnvironment(" + this.mSinglePhoto + ", " + this.mTargetId + ")";
    }
}
