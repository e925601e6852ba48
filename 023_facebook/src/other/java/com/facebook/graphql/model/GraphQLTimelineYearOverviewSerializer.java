/*
 * Writes a GraphQLTimelineYearOverview as JSON with the keys "items" and "photos", the same two
 * keys GraphQLTimelineYearOverviewDeserializer maps, and registers itself with FbObjectMapper when
 * loaded. A null value takes the g branch and returns before writeFields runs.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineYearOverviewSerializer extends JsonSerializer<GraphQLTimelineYearOverview> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTimelineYearOverview.class, new GraphQLTimelineYearOverviewSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverview value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.g();
      return;
    }
    jg.e();
    writeFields(value, jg, sp);
    jg.f();
  }

  protected void writeFields(GraphQLTimelineYearOverview value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.writeField(jg, sp, "items", value.items);
    AutoGenJsonHelper.writeField(jg, sp, "photos", value.photos);
  }
}
