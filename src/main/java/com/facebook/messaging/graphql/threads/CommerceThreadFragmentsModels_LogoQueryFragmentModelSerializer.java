/*
 * Writes a logo query fragment model as a JSON object with the keys uri, width and height, the
 * same keys the logo deserializer reads. Loading the class registers an instance with the
 * serializer provider. serialize handles null and adds the object braces, and serializeFields
 * writes the three fields in a fixed order.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$LogoQueryFragmentModel> {
  static {
    // Until this class is loaded, the provider holds no serializer from this file for logo models.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class, new CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$LogoQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Provider setup precedes the null check, so it runs for every call.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null logo is written as JSON null instead of an object with empty fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes uri, width, then height into an object the caller has already opened; value must be
   * non-null.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$LogoQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "width", value.width);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "height", value.height);
  }
}
