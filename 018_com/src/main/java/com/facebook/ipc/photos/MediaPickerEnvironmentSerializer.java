/*
 * Writes a MediaPickerEnvironment as a flat JSON object with one key per model field, using the
 * same key names as the deserializer's table and the model's JsonProperty annotations. A static
 * initializer registers an instance with FbSerializerProvider when the class is initialized.
 * serialize handles the null case and the object braces, while serializeFields writes only the
 * key-value pairs, so it can also put these fields inside an object that another writer has
 * already opened.
 */
package com.facebook.ipc.photos;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MediaPickerEnvironmentSerializer
  extends JsonSerializer<MediaPickerEnvironment> {

  static {
    FbSerializerProvider.register(
        MediaPickerEnvironment.class,
        new MediaPickerEnvironmentSerializer());
  }

  @Override
  public void serialize(
      MediaPickerEnvironment value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only a JSON null
    // is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }

    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /**
   * Writes fifteen key-value pairs in a fixed order without braces, so the caller must already
   * have started an object on jg, as serialize does, and value must be non-null because its fields
   * are read directly.
   */
  public static void serializeFields(
      MediaPickerEnvironment value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "single_photo",
        value.mSinglePhoto);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "target_id",
        value.mTargetId);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "support_video",
        value.mSupportVideo);
    // The two type values are passed as objects, which leaves their JSON form to AutoGenJsonHelper
    // and the provider.
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "source_type",
        value.mSourceType);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "target_type",
        value.mTargetType);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "return_single_photo_on_select",
        value.mReturnSinglePhotoOnSelect);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "bottom_buttons",
        value.mBottomButtons);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "profile_photo",
        value.mProfilePhoto);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "support_tagging",
        value.mSupportTagging);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "clear_on_back_pressed",
        value.mClearOnBackPressed);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "upload_to_target",
        value.mUploadToTarget);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "support_adding_media",
        value.mSupportAddingMedia);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "sends_instantly",
        value.mSendsInstantly);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "disable_video_size_check",
        value.mDisableVideoSizeCheck);
    AutoGenJsonHelper.writeField(
        jg,
        serializerProvider,
        "disable_media_capture_button",
        value.mDisableMediaCaptureButton);
  }
}
