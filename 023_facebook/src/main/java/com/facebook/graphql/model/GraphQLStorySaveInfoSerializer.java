/*
 * Writes a story save info as a JSON object whose six keys match those
 * GraphQLStorySaveInfoDeserializer reads, so output read back fills the same fields. Loading the
 * class registers an instance with FbObjectMapper. serialize handles null and the braces, and
 * serializeFields writes the entries.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLStorySaveInfoSerializer extends JsonSerializer<GraphQLStorySaveInfo> {
  static {
    // Add serializer to FbObjectMapper
    FbObjectMapper.registerSerializer(
        GraphQLStorySaveInfo.class, new GraphQLStorySaveInfoSerializer());
  }

  @Override
  public void serialize(GraphQLStorySaveInfo object,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null object becomes JSON null, after the provider has already been prepared.
    if (object == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    serializeFields(object, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  protected void serializeFields(GraphQLStorySaveInfo object,
      JsonGenerator jgen,
      SerializerProvider serializerProvider) throws IOException {
    // These key names must stay equal to the deserializer's map keys; renaming one side alone
    // stops that value from mapping back to the same field on a round trip.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "description_for_save_all", object.getDescriptionForSaveAll());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "description_for_unsave_all", object.getDescriptionForUnsaveAll());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "items_for_save_all", object.getItemsForSaveAll());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "title_for_save_all", object.getTitleForSaveAll());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "title_for_unsave_all", object.getTitleForUnsaveAll());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "viewer_save_state", object.getViewerSaveState());
  }
}
