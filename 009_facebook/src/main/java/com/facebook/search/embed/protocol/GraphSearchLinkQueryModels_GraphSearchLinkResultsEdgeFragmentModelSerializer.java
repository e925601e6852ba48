/*
 * Writes a GraphSearchLinkResultsEdgeFragmentModel as a JSON object with the single key node.
 * Loading the class registers one instance with FbSerializerProvider. serialize passes its
 * arguments to serializeModel, which prepares the provider, writes null for a null model, and
 * otherwise wraps serializeFields in an object.
 */
package com.facebook.search.embed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelSerializer extends JsonSerializer<GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel> {
  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkResultsEdgeFragmentModelSerializer());
  }

  public final void serialize(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(value, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel graphSearchLinkResultsEdgeFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Preparation comes before the null check, so it runs for null models too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphSearchLinkResultsEdgeFragmentModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(graphSearchLinkResultsEdgeFragmentModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(GraphSearchLinkQueryModels$GraphSearchLinkResultsEdgeFragmentModel graphSearchLinkResultsEdgeFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // node is read from getNode and written with the provider for the nested value. The edge
    // deserializer's own field map holds only node, so any new key written here would need a
    // matching entry there to be found by that map.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", graphSearchLinkResultsEdgeFragmentModel.getNode());
  }
}
