/*
 * Writes a GroupHeaderInformationModel as a JSON object with the eight keys its deserializer maps,
 * in the same order. An instance registers itself with FbSerializerProvider when the class
 * initializes. serialize wraps the output of serializeFields in braces, or writes null for a null
 * model.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupHeaderInformationModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel.class, new FetchGroupInformationGraphQLModels_GroupHeaderInformationModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called ahead of the null check, so it runs for null values as well.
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
   * Static and brace-free, so it can add these eight pairs to an object another serializer has
   * opened. It dereferences value without a check, so value must not be null here.
   */
  public static void serializeFields(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "visibility", value.visibility);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "parent_group", value.parentGroup);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_pending_stories", value.groupPendingStories);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_members", value.groupMembers);
  }
}
