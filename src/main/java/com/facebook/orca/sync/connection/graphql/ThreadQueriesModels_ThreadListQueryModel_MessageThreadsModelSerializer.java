/*
 * Writes a message threads model as a JSON object with count, nodes, sync_sequence_id and
 * unseen_count in that order, or as JSON null for a null model.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class, new ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so it sees null values too.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // serialize writes the braces, and serializeFields writes only the four pairs between them.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * These are the same four keys the message threads deserializer maps, so a renamed key must
   * change in both. value must be non-null, because its fields are read directly.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "count", value.count);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sync_sequence_id", value.syncSequenceId);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "unseen_count", value.unseenCount);
  }
}
