/*
 * Writes a FetchAvailableTaggedStickersQueryModel as a JSON object with its "__type__" and
 * "tagged_stickers" fields. Loading the class registers one instance with FbSerializerProvider.
 * serialize then frames the object and hands the key-value pairs to serializeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel> {
  static {
    // Runs once, when the class is initialized, so the provider only has this serializer after
    // something has loaded the class.
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchAvailableTaggedStickersQueryModelSerializer());
  }

  @Override
  public void serialize(
      FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the pairs, without braces; serialize supplies the start and end of the object
   * around them.
   */
  public static void serializeFields(
    FetchStickersGraphQLModels$FetchAvailableTaggedStickersQueryModel object, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this order, so the output has "__type__" before "tagged_stickers".
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", object.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_stickers", object.taggedStickers);
  }
}
