/*
 * Writes a retail item model as a JSON object with seven keys that match the retail item
 * deserializer's table. serialize deals with null and the braces, and serializeFields emits the
 * fields in a fixed order, from id to image_url.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> {
  static {
    // Runs once at class load and registers this serializer for the retail item model class.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared even when the value turns out to be null.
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
   * Writes only fields, with no braces, and reads them straight from the model, so value must not
   * be null.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "status", value.status);
    // The metaline keys are written in first, second, third order, between status and image_url.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "first_metaline", value.firstMetaline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "second_metaline", value.secondMetaline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "third_metaline", value.thirdMetaline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image_url", value.imageUrl);
  }
}
