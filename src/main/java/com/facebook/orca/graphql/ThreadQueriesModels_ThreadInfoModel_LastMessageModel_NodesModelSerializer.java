/*
 * Writes a NodesModel as a JSON object, or as null for a null model, and registers itself with
 * FbSerializerProvider when the class initializes. serialize opens and closes the object, and
 * serializeFields fills it.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel.class, new ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes the three pairs in a fixed order under the same keys the NodesModel deserializer reads,
   * so the output maps back to the same fields. For example, graphqlObjectType goes out as
   * "__type__". No braces are written here.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "snippet", value.snippet);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "message_sender", value.messageSender);
  }
}
