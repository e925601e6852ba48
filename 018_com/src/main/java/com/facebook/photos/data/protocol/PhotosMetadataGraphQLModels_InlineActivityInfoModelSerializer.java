/*
 * Writes an InlineActivityInfoModel as a JSON object with four keys: id, taggable_activity_icon,
 * taggable_activity and object. When the class is initialized, it registers itself with
 * FbSerializerProvider for that model class. serialize wraps the keys in object braces and turns a
 * null model into JSON null. The static serializeFields writes only the keys, so callers can place
 * them in an object they already started.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PhotosMetadataGraphQLModels_InlineActivityInfoModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$InlineActivityInfoModel> {

  static {
    // The static block runs a single time per class load, so the provider receives one instance of
    // this serializer.
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$InlineActivityInfoModel value, JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Returning right after writeNull keeps writeStartObject and writeEndObject paired; neither is
    // called for null.
    if(value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$InlineActivityInfoModel value, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // The JSON keys are snake_case while the model fields are camelCase, for example
    // taggable_activity_icon comes from taggableActivityIcon. They are written in this fixed
    // order.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "id", value.id);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "taggable_activity_icon", value.taggableActivityIcon);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "taggable_activity", value.taggableActivity);
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "object", value.object);
  }
}
