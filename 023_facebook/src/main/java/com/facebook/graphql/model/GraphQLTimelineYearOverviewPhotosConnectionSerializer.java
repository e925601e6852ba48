/*
 * Writes a GraphQLTimelineYearOverviewPhotosConnection as a JSON object holding a single "photos"
 * key, the key the matching deserializer maps, and registers itself with FbObjectMapper when the
 * class loads. serialize handles the braces and the null case, and writeFields emits the contents.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTimelineYearOverviewPhotosConnectionSerializer extends JsonSerializer<GraphQLTimelineYearOverviewPhotosConnection> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTimelineYearOverviewPhotosConnection.class, new GraphQLTimelineYearOverviewPhotosConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewPhotosConnection value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, sp);
    jg.writeEndObject();
  }

  protected void writeFields(GraphQLTimelineYearOverviewPhotosConnection value, JsonGenerator jg, SerializerProvider sp) throws IOException {
    AutoGenJsonHelper.writeField(jg, sp, "photos", value.getPhotos());
  }
}
