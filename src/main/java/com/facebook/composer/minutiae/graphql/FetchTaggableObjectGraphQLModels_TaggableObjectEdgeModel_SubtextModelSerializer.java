/*
 * Writes a subtext model as a JSON object holding its one key, text, or as JSON null when the
 * model is null. A shared instance is registered with FbSerializerProvider when the class loads,
 * and serialize adds the braces around what the public static serializeFields writes.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModel_SubtextModelSerializer extends JsonSerializer<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel> {
  static {
    FbSerializerProvider.register(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel.class, new FetchTaggableObjectGraphQLModels_TaggableObjectEdgeModel_SubtextModelSerializer());
  }

  @Override
  public void serialize(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so this step also runs when null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
