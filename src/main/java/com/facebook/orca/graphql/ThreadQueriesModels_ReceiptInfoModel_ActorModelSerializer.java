/*
 * Writes a receipt actor as a JSON object with __type__ followed by id, the two keys its
 * deserializer maps. serialize prepares the provider, writes null for a null actor and otherwise
 * wraps serializeFields in object braces.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer extends JsonSerializer<ThreadQueriesModels$ReceiptInfoModel$ActorModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$ReceiptInfoModel$ActorModel.class, new ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer());
  }

  @Override
  public void serialize(ThreadQueriesModels$ReceiptInfoModel$ActorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Prepared before the null branch, so this runs on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(ThreadQueriesModels$ReceiptInfoModel$ActorModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // graphqlObjectType goes out under __type__, so the deserializer's mapping sends it back to
    // the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
  }
}
