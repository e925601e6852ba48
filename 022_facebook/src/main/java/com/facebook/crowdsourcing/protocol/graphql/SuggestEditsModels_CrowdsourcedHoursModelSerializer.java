/*
 * Writes a SuggestEditsModels$CrowdsourcedHoursModel as a JSON object with the keys "hours_type"
 * and "mon" through "sun". Loading the class registers a shared instance with
 * FbSerializerProvider. serialize either writes a JSON null or wraps the output of serializeFields
 * in start and end object tokens.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for SuggestEditsModels$CrowdsourcedHoursModel
 */
public class SuggestEditsModels_CrowdsourcedHoursModelSerializer extends JsonSerializer<SuggestEditsModels$CrowdsourcedHoursModel> {

  static {
    FbSerializerProvider.register(SuggestEditsModels$CrowdsourcedHoursModel.class, new SuggestEditsModels_CrowdsourcedHoursModelSerializer());
  }

  @Override
  public void serialize(SuggestEditsModels$CrowdsourcedHoursModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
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
   * Static, so the eight keys can be written into an object opened elsewhere. The keys match those
   * the CrowdsourcedHoursModel deserializer maps, so a change to one key must be made in both
   * classes.
   */
  public static void serializeFields(SuggestEditsModels$CrowdsourcedHoursModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Written first, so "hours_type" comes before the seven day keys in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hours_type", value.hoursType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "mon", value.mon);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tue", value.tue);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "wed", value.wed);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "thu", value.thu);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fri", value.fri);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sat", value.sat);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sun", value.sun);
  }
}
