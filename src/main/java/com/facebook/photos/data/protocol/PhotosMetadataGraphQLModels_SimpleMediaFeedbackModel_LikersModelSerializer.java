/*
 * Serializes a LikersModel as a JSON object with one "count" key, or as JSON null when the model
 * is null. The class registers one instance with FbSerializerProvider as it loads.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel.class, new PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_LikersModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null check, so this runs on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Braces come from here because serializeFields writes only the key.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$LikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Uses the same "count" key the deserializer reads back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
