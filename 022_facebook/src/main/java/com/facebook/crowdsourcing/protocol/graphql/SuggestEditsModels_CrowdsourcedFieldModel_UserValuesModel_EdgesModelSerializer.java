/*
 * Writes a SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel as a JSON object
 * with one key, "node". Loading the class registers a shared instance with FbSerializerProvider.
 * serialize wraps serializeFields in start and end object tokens, or writes a JSON null for a null
 * model.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel
 */
public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> {

  static {
    FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel.class, new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static, so the "node" key can also be written into an object the caller opened. The key string
   * must match the one the EdgesModel deserializer maps, so a change to one must be made in both
   * classes.
   */
  public static void serializeFields(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", value.node);
  }
}
