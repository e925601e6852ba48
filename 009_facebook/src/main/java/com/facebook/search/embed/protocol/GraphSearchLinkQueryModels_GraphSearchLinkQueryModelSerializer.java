/*
 * Writes a GraphSearchLinkQueryModel as JSON for Jackson. Loading the class registers one shared
 * instance with FbSerializerProvider. Each serialize call then goes through serializeModel, which
 * prepares the provider, writes null for a null model, and otherwise wraps serializeFields in a
 * JSON object.
 */
package com.facebook.search.embed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphSearchLinkQueryModels_GraphSearchLinkQueryModelSerializer extends JsonSerializer<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel> {
  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkQueryModelSerializer());
  }

  public final void serialize(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(value, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel graphSearchLinkQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this happens even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphSearchLinkQueryModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(graphSearchLinkQueryModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel graphSearchLinkQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Writes the single key filtered_query from the getter, using the overload that also passes
    // the provider along for the nested model value.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "filtered_query", graphSearchLinkQueryModel.getFilteredQuery());
  }
}
