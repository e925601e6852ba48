/*
 * Writes a former participants model as a JSON object holding one key, nodes, or as JSON null for
 * a null model.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel.class, new ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so a null model still goes through it.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The braces come from these two surrounding calls, not from serializeFields.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the nodes pair, with no braces. It needs a non-null value because it reads
   * value.nodes directly.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
