/*
 * Serializes a participants model to a JSON object whose one key is nodes, the same key the
 * participants deserializer maps, or to JSON null for a null model.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModel_ParticipantsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$ParticipantsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel.class, new ThreadQueriesModels_ThreadInfoModel_ParticipantsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Comes before the null check, so it is called even when value is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Adds just the nodes pair and reads value.nodes directly, so value must not be null.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel$ParticipantsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
