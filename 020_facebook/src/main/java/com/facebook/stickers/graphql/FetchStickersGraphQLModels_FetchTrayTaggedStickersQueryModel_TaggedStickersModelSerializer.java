/*
 * Writes the tray tagged-stickers connection as a JSON object that holds only the "nodes" key,
 * which is the key its deserializer reads back. An instance is handed to FbSerializerProvider at
 * class initialization. serialize handles null and the braces, and writeFields writes the body.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel
 */
public class FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelSerializer extends JsonSerializer<FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel> {
  static {
    FbSerializerProvider.register(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel.class, new FetchStickersGraphQLModels_FetchTrayTaggedStickersQueryModel_TaggedStickersModelSerializer());
  }

  @Override
  public void serialize(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null value is written as JSON null, not as an object with a null nodes key.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so that an enclosing serializer with an object already open can add the
   * nodes key to it. This method writes no braces itself.
   */
  public static void writeFields(FetchStickersGraphQLModels$FetchTrayTaggedStickersQueryModel$TaggedStickersModel value,
                                 JsonGenerator jsonGenerator,
                                 SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.nodes);
  }
}
