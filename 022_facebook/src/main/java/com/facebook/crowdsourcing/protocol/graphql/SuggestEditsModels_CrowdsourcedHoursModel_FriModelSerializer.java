/*
 * Writes a SuggestEditsModels$CrowdsourcedHoursModel$FriModel as a JSON object with the keys
 * "start" and "end". Loading the class registers a shared instance with FbSerializerProvider.
 * serialize writes a JSON null for a null model; otherwise it writes the two keys between start
 * and end object tokens.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsModels$CrowdsourcedHoursModel$FriModel
 */
public class SuggestEditsModels_CrowdsourcedHoursModel_FriModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedHoursModel$FriModel> {

  static {
    FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedHoursModel$FriModel.class, new SuggestEditsModels_CrowdsourcedHoursModel_FriModelSerializer());
  }

  @Override
  public void serialize(SuggestEditsModels$CrowdsourcedHoursModel$FriModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(SuggestEditsModels$CrowdsourcedHoursModel$FriModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Long.valueOf turns start and end into Long objects before writeField gets them. Both keys
    // are written on every call for a non-null model, start first and then end.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "start", Long.valueOf(value.start));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "end", Long.valueOf(value.end));
  }
}
