/*
 * Writes a ReadReceiptsModel as JSON and registers an instance with FbSerializerProvider, keyed by
 * the model class, when the class initializes. serialize writes null for a null model and
 * otherwise brackets serializeFields with start and end object.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer extends JsonSerializer<ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel.class, new ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes only the "nodes" pair, the key the ReadReceiptsModel deserializer maps. No braces are
   * written here, so a caller needs an object already open.
   */
  public static void serializeFields(ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
