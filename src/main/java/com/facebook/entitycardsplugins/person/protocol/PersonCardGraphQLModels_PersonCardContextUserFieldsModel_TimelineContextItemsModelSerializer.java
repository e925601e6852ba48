/*
 * Writes a timeline context items model as a JSON object with "nodes" and then "page_info", the
 * same keys its deserializer binds. The static block registers this serializer with the shared
 * provider. serialize wraps the keys written by serializeFields in an object, or writes null for a
 * null model.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardContextUserFieldsModel_TimelineContextItemsModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel> {
  static {
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel.class, new PersonCardGraphQLModels_PersonCardContextUserFieldsModel_TimelineContextItemsModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Public and static so other serializers can write these two keys into an object they have
   * opened themselves.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
