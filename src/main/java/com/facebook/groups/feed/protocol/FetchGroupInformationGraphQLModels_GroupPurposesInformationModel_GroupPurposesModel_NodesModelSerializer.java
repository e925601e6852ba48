/*
 * Writes one NodesModel as a JSON object with the four keys its deserializer maps, in the same
 * order. An instance registers with FbSerializerProvider when the class initializes. serialize
 * emits null for a null node, and otherwise braces around serializeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModel_NodesModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel.class, new FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null test, so a null node still triggers it.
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
   * Writes the four pairs in a fixed order without braces. Reorder the calls here to change the
   * output order, and keep each key equal to one in the deserializer's fieldMap.
   */
  public static void serializeFields(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "default_group_name", value.defaultGroupName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "purpose_name", value.purposeName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "purpose_type", value.purposeType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "visibility", value.visibility);
  }
}
