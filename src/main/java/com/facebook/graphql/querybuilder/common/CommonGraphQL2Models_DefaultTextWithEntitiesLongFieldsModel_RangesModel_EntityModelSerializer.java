/*
 * Writes a RangesModel$EntityModel as a JSON object with "__type__", "id", "name", "tag" and
 * "url", the keys its deserializer reads. A static block registers one instance with
 * FbSerializerProvider. serialize produces null or the braces and delegates the body to
 * serializeFields.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer extends JsonSerializer<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel> {
  static {
    FbSerializerProvider.register(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class, new CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer());
  }

  @Override
  public void serialize(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepares the provider first, for null and non-null values alike.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null entity is written as the JSON literal null, so a range with no entity still yields
    // valid JSON at that position.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the type first, then id, name, tag and url. The "__type__" key must match the
   * deserializer's entry for graphqlObjectType, or the type will not be restored on read.
   */
  public static void serializeFields(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tag", value.tag);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
