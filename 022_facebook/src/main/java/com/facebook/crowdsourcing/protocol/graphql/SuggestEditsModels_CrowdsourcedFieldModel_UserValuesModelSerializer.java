/*
 * Writes a SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel as a JSON object whose only
 * key is "edges". Loading the class registers one shared instance with FbSerializerProvider.
 * serialize opens and closes the object and leaves its contents to serializeFields.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel
 */
public class SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel> {

  static {
    FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel.class, new SuggestEditsModels_CrowdsourcedFieldModel_UserValuesModelSerializer());
  }

  @Override
  public void serialize(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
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
   * Static, and writes no start or end tokens, so a caller that already holds an open object can
   * add the "edges" key to it.
   */
  public static void serializeFields(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", value.edges);
  }
}
