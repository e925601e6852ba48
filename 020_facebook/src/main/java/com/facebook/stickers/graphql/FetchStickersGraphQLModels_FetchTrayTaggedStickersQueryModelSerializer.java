/*
 * Writes the tray tagged-stickers query model as a JSON object with the keys "__type__" and
 * "tagged_stickers". These are the same keys its deserializer maps onto graphqlObjectType and
 * taggedStickers. An instance is handed to FbSerializerProvider at class initialization. serialize
 * writes either null or the object braces and passes the body to writeFields.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step also happens for null values.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, with no braces, so it must be called while an object is open, as serialize
   * does.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagged_stickers", value.taggedStickers);
  }
}
