/*
 * Writes the context user fields model as a JSON object with the one key "timeline_context_items",
 * matching its deserializer, after registering itself with the shared serializer provider.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardContextUserFieldsModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardContextUserFieldsModel> {
  static {
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardContextUserFieldsModel.class, new PersonCardGraphQLModels_PersonCardContextUserFieldsModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardContextUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, and serializeFields is not reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * This method adds no braces of its own; serialize or the calling serializer opens and closes
   * the object.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardContextUserFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_items", value.timelineContextItems);
  }
}
