/*
 * Writes a GraphQLTimelineStoriesEdge as JSON with the single key "node", and registers itself
 * with FbObjectMapper when the class loads. For a null edge, serialize calls g on the generator
 * and returns without calling writeFields. Otherwise it calls e, writes the fields, then calls f.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTimelineStoriesEdgeSerializer extends JsonSerializer<GraphQLTimelineStoriesEdge> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTimelineStoriesEdge.class, new GraphQLTimelineStoriesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLTimelineStoriesEdge value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.g();
      return;
    }
    jg.e();
    writeFields(value, jg, sp);
    jg.f();
  }

  protected void writeFields(GraphQLTimelineStoriesEdge value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.writeField(jg, sp, "node", value.node);
  }
}
