/*
 * Writes a GraphSearchLinkResultsConnectionFragmentModel as a JSON object holding edges and then
 * page_info. A static initializer registers one instance with FbSerializerProvider when the class
 * loads. serialize forwards to serializeModel, which prepares the provider, writes null for a null
 * model, and otherwise surrounds serializeFields with start and end object tokens.
 */
package com.facebook.search.embed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelSerializer extends JsonSerializer<GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel> {
  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.register(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkResultsConnectionFragmentModelSerializer());
  }

  public final void serialize(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    serializeModel(value, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel graphSearchLinkResultsConnectionFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so even a null model triggers it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphSearchLinkResultsConnectionFragmentModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start must come before serializeFields and the end after it, or the fields land outside
    // an object.
    jsonGenerator.writeStartObject();
    serializeFields(graphSearchLinkResultsConnectionFragmentModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void serializeFields(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel graphSearchLinkResultsConnectionFragmentModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Both values are written with the provider. edges is written as one field from getEdges, and
    // the edge model type has its own serializer registered in this package.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphSearchLinkResultsConnectionFragmentModel.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", graphSearchLinkResultsConnectionFragmentModel.getPageInfo());
  }
}
