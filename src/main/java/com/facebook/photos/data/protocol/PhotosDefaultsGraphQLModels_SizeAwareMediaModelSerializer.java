/*
 * Writes a size-aware media model as one JSON object under the same keys the deserializer reads,
 * so a written model reads back into the same fields.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosDefaultsGraphQLModels_SizeAwareMediaModelSerializer extends JsonSerializer<PhotosDefaultsGraphQLModels$SizeAwareMediaModel> {
  static {
    // Registered with the provider when the class loads, as the deserializer registers itself.
    FbSerializerProvider.register(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class, new PhotosDefaultsGraphQLModels_SizeAwareMediaModelSerializer());
  }

  @Override
  public void serialize(PhotosDefaultsGraphQLModels$SizeAwareMediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepares the provider before anything is written, including the null case.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without braces, so serialize wraps them in an object; the order
   * follows the model's field declarations, and how a null field is written is left to
   * AutoGenJsonHelper.
   */
  public static void serializeFields(PhotosDefaultsGraphQLModels$SizeAwareMediaModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "focus", value.focus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_high", value.imageHigh);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_low", value.imageLow);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_medium", value.imageMedium);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_tiny", value.imageTiny);
  }
}
