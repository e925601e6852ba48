/*
 * Writes a FilteredQueryModel as a JSON object with the keys id, session_id and results, in that
 * order. Loading the class registers one instance with FbSerializerProvider. serialize hands off
 * to serializeModel, which prepares the provider, emits null for a null model, and otherwise
 * brackets serializeFields between the object's start and end tokens.
 */
package com.facebook.search.embed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelSerializer extends JsonSerializer<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel> {
  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelSerializer());
  }

  public final void serialize(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(value, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel filteredQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so a null model still prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (filteredQueryModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Start and end must pair around serializeFields, or the generator is left inside an unclosed
    // object.
    jsonGenerator.writeStartObject();
    serializeFields(filteredQueryModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel filteredQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // id and session_id use the overload without a provider, while results gets one for its nested
    // value; the order of these calls is the key order written.
    AutoGenJsonHelper.writeField(jsonGenerator, "id", filteredQueryModel.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, "session_id", filteredQueryModel.getSessionId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "results", filteredQueryModel.getResults());
  }
}
