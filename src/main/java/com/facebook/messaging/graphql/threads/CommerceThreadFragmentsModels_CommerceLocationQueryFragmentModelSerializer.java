/*
 * Writes a location model as a JSON object whose keys match the ones the location deserializer
 * reads. serialize handles null and the enclosing braces, while serializeFields writes the eight
 * fields into whatever object is already open.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer extends JsonSerializer<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel> {
  static {
    // Runs once when the class loads and makes this serializer known to the provider for the
    // location model class.
    FbSerializerProvider.register(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer());
  }

  @Override
  public void serialize(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it is set up even when only null is
    // written.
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
   * Writes no braces of its own, so a caller must already have started an object; this lets
   * another serializer embed these fields.
   */
  public static void serializeFields(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key street pairs with the field streets, which matches the deserializer's table.
    // Renaming either side breaks the round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "street", value.streets);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "city", value.city);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "state", value.state);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "postal_code", value.postalCode);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "country", value.country);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timezone", value.timezone);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "latitude", value.latitude);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "longitude", value.longitude);
  }
}
