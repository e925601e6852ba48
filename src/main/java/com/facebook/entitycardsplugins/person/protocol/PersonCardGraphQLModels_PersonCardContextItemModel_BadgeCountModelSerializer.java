/*
 * Writes a badge count model as a one-key JSON object, {"count": ...}, matching the key its
 * deserializer maps. A null model is written as JSON null.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardContextItemModel_BadgeCountModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel> {
  static {
    // Registration with FbSerializerProvider happens once, when the class is initialized.
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel.class, new PersonCardGraphQLModels_PersonCardContextItemModel_BadgeCountModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The object markers come from serialize, so serializeFields alone would write a bare field.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * value must be non-null, and serialize checks this before calling.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
  }
}
