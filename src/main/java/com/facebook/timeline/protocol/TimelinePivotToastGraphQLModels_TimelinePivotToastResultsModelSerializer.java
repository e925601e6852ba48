/*
 * Writes a results model as a JSON object with the keys "count", "nodes" and "page_info", in that
 * order. Class loading registers an instance with FbSerializerProvider. serialize adds the braces
 * and the null handling, and serializeFields writes the pairs, leaving nested values to
 * AutoGenJsonHelper and the provider.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelSerializer extends JsonSerializer<TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel> {
  static {
    FbSerializerProvider.register(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel.class, new TimelinePivotToastGraphQLModels_TimelinePivotToastResultsModelSerializer());
  }

  @Override
  public void serialize(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * No braces are written here, so callers must already have an object open; value must not be
   * null.
   */
  public static void serializeFields(TimelinePivotToastGraphQLModels$TimelinePivotToastResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
