/*
 * Writes a GroupDetailsQueryModel as one JSON object using the same six snake_case keys the
 * matching deserializer reads. The serializer registers itself with FbSerializerProvider when the
 * class initializes.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupDetailsQueryModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupDetailsQueryModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupDetailsQueryModel.class, new FetchGroupGraphQLModels_GroupDetailsQueryModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupDetailsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null and returns before any braces are written, so
    // serializeFields only ever gets a non-null model from here.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchGroupGraphQLModels$GroupDetailsQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Nested models are passed whole to writeField under their keys. Keys go out in this fixed
    // order, parent_group first and visibility last, whatever order the reader's map uses.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "parent_group", value.parentGroup);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_icon", value.groupIcon);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "full_name", value.fullName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "visibility", value.visibility);
  }
}
