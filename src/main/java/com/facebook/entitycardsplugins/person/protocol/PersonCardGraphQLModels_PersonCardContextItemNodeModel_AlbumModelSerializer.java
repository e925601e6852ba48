/*
 * Writes the album model of a context item node as a JSON object holding only its "id", the one
 * key its deserializer reads. The static block registers the serializer with the shared provider.
 * A null album is written as JSON null rather than as an empty object.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardContextItemNodeModel_AlbumModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel> {
  static {
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel.class, new PersonCardGraphQLModels_PersonCardContextItemNodeModel_AlbumModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Emits just the key and value, leaving the braces to serialize or to a caller that embeds the
   * field in its own object.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
