/*
 * Writes a bylines model as a JSON object with a single bylines key, and registers a serializer
 * instance with the provider when the class loads. serialize handles null and the enclosing
 * braces, while serializeFields emits only the key/value pair.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTimelineHeaderGraphQLModels_TimelineBylinesModelSerializer extends JsonSerializer<FetchTimelineHeaderGraphQLModels$TimelineBylinesModel> {
  static {
    FbSerializerProvider.register(FetchTimelineHeaderGraphQLModels$TimelineBylinesModel.class, new FetchTimelineHeaderGraphQLModels_TimelineBylinesModelSerializer());
  }

  @Override
  public void serialize(FetchTimelineHeaderGraphQLModels$TimelineBylinesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null, not an empty object; prepareProvider has already run by
    // this point.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so the caller must already have an object open on the generator.
   */
  public static void serializeFields(FetchTimelineHeaderGraphQLModels$TimelineBylinesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "bylines", value.bylines);
  }
}
