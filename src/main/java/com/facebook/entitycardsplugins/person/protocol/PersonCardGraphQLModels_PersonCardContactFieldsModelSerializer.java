/*
 * Writes a contact's id and represented profile as a JSON object, under the same two keys the
 * matching deserializer maps. A null value becomes JSON null, and the static block registers the
 * serializer with FbSerializerProvider.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardContactFieldsModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardContactFieldsModel> {
  static {
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardContactFieldsModel.class, new PersonCardGraphQLModels_PersonCardContactFieldsModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardContactFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This is prepared before the null check, so it happens even for a null value.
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
   * Requires a non-null value, since it reads both fields directly. serialize checks for null
   * before calling it.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardContactFieldsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "represented_profile", value.representedProfile);
  }
}
