/*
 * Writes an EditActionFragmentModel as a JSON object with the keys id, url, time and message, the
 * same keys its deserializer reads. It registers itself with FbSerializerProvider when the class
 * initializes.
 */
package com.facebook.ui.edithistory.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchEditHistoryGraphQLModels_EditActionFragmentModelSerializer extends JsonSerializer<FetchEditHistoryGraphQLModels$EditActionFragmentModel> {
  static {
    FbSerializerProvider.register(FetchEditHistoryGraphQLModels$EditActionFragmentModel.class, new FetchEditHistoryGraphQLModels_EditActionFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchEditHistoryGraphQLModels$EditActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the fields, without braces, so serialize can wrap them. time goes out as the
   * stored number, which the adapter reads as seconds.
   */
  public static void serializeFields(FetchEditHistoryGraphQLModels$EditActionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "time", value.time);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message", value.message);
  }
}
