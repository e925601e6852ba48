/*
 * Writes a GraphQLSurveyFeedUnit as a JSON object. serialize handles null and the enclosing
 * braces, and writeFields emits the same seven keys GraphQLSurveyFeedUnitDeserializer reads, in a
 * fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSurveyFeedUnit.
 */
public class GraphQLSurveyFeedUnitSerializer extends JsonSerializer<GraphQLSurveyFeedUnit> {
  static {
    FbSerializerProvider.register(GraphQLSurveyFeedUnit.class, new GraphQLSurveyFeedUnitSerializer());
  }

  @Override
  public void serialize(GraphQLSurveyFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so even a null value runs it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLSurveyFeedUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Only these seven keys are written. Visibility, heights, impressions, completion and fetch
    // time are @JsonIgnore on the unit, so they do not survive a JSON round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cache_id", value.getCacheId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "debug_info", value.getDebugInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subtitle", value.getSubtitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tracking", value.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hideable_token", value.getHideableToken());
    // This order sets output order only; the reader matches keys by name through a hash map.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
