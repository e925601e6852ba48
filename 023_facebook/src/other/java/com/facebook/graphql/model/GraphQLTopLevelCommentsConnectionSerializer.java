/*
 * Writes a GraphQLTopLevelCommentsConnection as JSON with the keys "count", "nodes" and
 * "page_info", matching the keys its deserializer maps, and registers itself with FbObjectMapper
 * at class load. The null branch calls g and skips writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphQLTopLevelCommentsConnectionSerializer extends JsonSerializer<GraphQLTopLevelCommentsConnection> {
  static {
    FbObjectMapper.registerSerializer(GraphQLTopLevelCommentsConnection.class, new GraphQLTopLevelCommentsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTopLevelCommentsConnection value, JsonGenerator jg, SerializerProvider sp) {
    AutoGenJsonHelper.prepareProvider(sp);
    if (value == null) {
      jg.g();
      return;
    }
    jg.e();
    writeFields(value, jg, sp);
    jg.f();
  }

  protected void writeFields(GraphQLTopLevelCommentsConnection value, JsonGenerator jg, SerializerProvider sp) {
    // count is a primitive here and is boxed with Integer.valueOf before the call to writeField.
    AutoGenJsonHelper.writeField(jg, sp, "count", Integer.valueOf(value.count));
    AutoGenJsonHelper.writeField(jg, sp, "nodes", value.nodes);
    // The Java field pageInfo goes out under the snake_case key "page_info", the key
    // GraphQLTopLevelCommentsConnectionDeserializer maps back to it.
    AutoGenJsonHelper.writeField(jg, sp, "page_info", value.pageInfo);
  }
}
