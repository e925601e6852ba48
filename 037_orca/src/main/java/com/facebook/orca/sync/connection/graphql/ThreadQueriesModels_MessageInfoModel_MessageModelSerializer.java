package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes MessageModel as an object whose key "text" must stay equal to the key the deserializer
 * reads.
 */
public class ThreadQueriesModels_MessageInfoModel_MessageModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$MessageModel> {
  static {
    // Registration runs at class load, so this class must be loaded before a MessageModel is
    // serialized through the provider.
    FbSerializerProvider.registerSerializer(ThreadQueriesModels$MessageInfoModel$MessageModel.class, new ThreadQueriesModels_MessageInfoModel_MessageModelSerializer());
  }

  public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Any other type fails the cast with ClassCastException.
    writeModel((ThreadQueriesModels$MessageInfoModel$MessageModel) obj, jsonGenerator, serializerProvider);
  }

  private static void writeModel(ThreadQueriesModels$MessageInfoModel$MessageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.i();
    }
    jsonGenerator.g();
    writeFields(model, jsonGenerator);
    jsonGenerator.h();
  }

  private static void writeFields(ThreadQueriesModels$MessageInfoModel$MessageModel model, JsonGenerator jsonGenerator) {
    AutoGenJsonHelper.writeField(jsonGenerator, "text", model.text);
  }
}
