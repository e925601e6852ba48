/*
 * Turns a MediaPickerEnvironment into a JSON object with one entry per field, under the same
 * snake_case keys that MediaPickerEnvironmentDeserializer reads back. serialize handles null and
 * the object braces, and writeFields writes the fifteen entries in a fixed order; the static block
 * registers this serializer for the type when the class loads.
 */
package com.facebook.photos.mediapicker;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a MediaPickerEnvironment as JSON. The instance is registered with FbSerializerProvider
 * when this class loads.
 */
public class MediaPickerEnvironmentSerializer extends JsonSerializer<MediaPickerEnvironment> {
    static {
        FbSerializerProvider.register(MediaPickerEnvironment.class, new MediaPickerEnvironmentSerializer());
    }

    @Override
    public void serialize(MediaPickerEnvironment environment, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared on every call.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (environment == null) {
            // A null environment becomes JSON null, not an empty object.
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(environment, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only entries and no braces, so a caller can add these fields into an object it has
     * opened itself.
     */
    public static void writeFields(MediaPickerEnvironment environment, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Each key must match the one in the deserializer's map, or the value written will not be
        // read back into its field.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "single_photo", environment.mSinglePhoto);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "support_video", environment.mSupportVideo);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "source_type", environment.mSourceType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "target_type", environment.mTargetType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "return_single_photo_on_select", environment.mReturnSinglePhotoOnSelect);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "bottom_buttons", environment.mBottomButtons);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", environment.mProfilePhoto);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "support_tagging", environment.mSupportTagging);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "clear_on_back_pressed", environment.mClearOnBackPressed);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "upload_to_target", environment.mUploadToTarget);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "support_adding_media", environment.mSupportAddingMedia);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sends_instantly", environment.mSendsInstantly);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "disable_video_size_check", environment.mDisableVideoSizeCheck);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "disable_media_capture_button", environment.mDisableMediaCaptureButton);
        // A field added to MediaPickerEnvironment needs a line here and a key in the deserializer.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "target_id", environment.mTargetId);
    }
}
