/*
 * Writes a SharedImageHistoryQueryModels$PhotoNodeInfoModel as a JSON object, using the same seven
 * keys that its deserializer maps. Loading the class registers one instance with
 * FbSerializerProvider. serialize writes JSON null for a null model; otherwise it opens an object,
 * lets serializeFields write the key-value pairs and closes the object. serializeFields is public
 * and static, so another serializer can write these fields into an object that it has already
 * opened.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class SharedImageHistoryQueryModels_PhotoNodeInfoModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel> {
  static {
    FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModelSerializer());
  }

  @Override
  public void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null model still goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own: the caller must have started an object and must end it
   * afterwards.
   */
  public static void serializeFields(SharedImageHistoryQueryModels$PhotoNodeInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Each key matches an entry in the deserializer's FIELD_MAP, so output written here reads back
    // into the same fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "adjusted_size", value.adjustedSize);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creation_time", value.creationTime);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "creator", value.creator);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "fullsizedImageString", value.fullsizedImageString);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message_object", value.messageObject);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "thumbnail", value.thumbnail);
  }
}
