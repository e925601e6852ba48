/*
 * Writes a GraphQLTimelineYearOverviewItemsConnection as JSON holding only the "items" field, and
 * registers itself with FbObjectMapper at class load. serialize prepares the provider first and
 * calls g on the generator for a null value. Otherwise it brackets writeFields between calls to e
 * and f.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineYearOverviewItemsConnectionSerializer extends JsonSerializer<GraphQLTimelineYearOverviewItemsConnection> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTimelineYearOverviewItemsConnection.class, new GraphQLTimelineYearOverviewItemsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineYearOverviewItemsConnection value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.g();
      return;
    }
    jg.e();
    writeFields(value, jg, sp);
    jg.f();
  }

  protected void writeFields(GraphQLTimelineYearOverviewItemsConnection value, JsonGenerator jg, SerializerProvider sp) {
    // writeFields is protected, so a subclass can add keys that land between the e and f calls.
    AutoGenJsonHelper.writeField(jg, sp, "items", value.items);
  }
}
