/*
 * Writes the without-feedback media metadata model as a JSON object whose keys and order follow
 * the paired deserializer's table, including the camelCase image keys. The static block registers
 * one shared instance with FbSerializerProvider on class initialization. serialize writes null for
 * a null model; otherwise it opens an object, delegates to serializeFields and closes it.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it happens on every call, including those that write only
    // null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The braces are written here rather than in serializeFields, so the field writer stays usable
    // inside an object opened elsewhere.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits one pair per model field with no braces; adding a field to the model needs a line here
   * and a matching entry in the deserializer's table, or that field will not be read back.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_add_tags", value.canViewerAddTags);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_delete", value.canViewerDelete);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_edit", value.canViewerEdit);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_export", value.canViewerExport);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_make_cover_photo", value.canViewerMakeCoverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_make_profile_picture", value.canViewerMakeProfilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_report", value.canViewerReport);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_untag", value.canViewerUntag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "album", value.album);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "created_time", value.createdTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creation_story", value.creationStory);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "explicit_place", value.explicitPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "face_boxes", value.faceBoxes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    // Written as "imageHigh" rather than "image_high", the same string the deserializer maps, so
    // reading this output back fills imageHigh again; the same holds for the three image keys
    // below.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageHigh", value.imageHigh);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageLow", value.imageLow);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageMedium", value.imageMedium);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "imageTiny", value.imageTiny);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "inline_activities", value.inlineActivities);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "owner", value.owner);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tags", value.tags);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "with_tags", value.withTags);
  }
}
