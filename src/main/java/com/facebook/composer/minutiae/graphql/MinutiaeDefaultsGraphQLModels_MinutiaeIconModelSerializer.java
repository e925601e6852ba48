/*
 * Writes a MinutiaeIconModel as JSON. Loading the class registers an instance with
 * FbSerializerProvider; serialize wraps the fields in an object, and serializeFields writes id,
 * icon_image_large and all_terms in that order, the same keys the matching deserializer reads.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeDefaultsGraphQLModels_MinutiaeIconModelSerializer extends JsonSerializer<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> {
  static {
    FbSerializerProvider.register(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeIconModelSerializer());
  }

  @Override
  public void serialize(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes only the fields and leaves the braces to its caller, so it can also
    // fill an object that was opened elsewhere.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys here must match the deserializer's keys for the output to read back into the same
    // fields; icon_image_large, for example, is read back into iconImageLarge.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image_large", value.iconImageLarge);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_terms", value.allTerms);
  }
}
