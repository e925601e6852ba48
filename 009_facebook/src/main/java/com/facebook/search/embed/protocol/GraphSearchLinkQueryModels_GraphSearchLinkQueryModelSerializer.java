package com.facebook.search.embed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class GraphSearchLinkQueryModels_GraphSearchLinkQueryModelSerializer extends JsonSerializer<GraphSearchLinkQueryModels.GraphSearchLinkQueryModel> {
  // Registers this serializer for the model class.
  static {
    FbSerializerProvider.registerSerializer(GraphSearchLinkQueryModels.GraphSearchLinkQueryModel.class, new GraphSearchLinkQueryModels_GraphSearchLinkQueryModelSerializer());
  }

  /**
   * The cast fails with ClassCastException for any object that is not a GraphSearchLinkQueryModel.
   */
  public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    serializeModel((GraphSearchLinkQueryModels.GraphSearchLinkQueryModel) obj, jsonGenerator, serializerProvider);
  }

  private static void serializeModel(GraphSearchLinkQueryModels.GraphSearchLinkQueryModel graphSearchLinkQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // This runs before the null check, so the provider is prepared even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model takes this branch alone and never reaches serializeFields.
    if (graphSearchLinkQueryModel == null) {
      jsonGenerator.i();
      return;
    }
    // Fields are written only between these two calls, so serializeFields has to stay between
    // them.
    jsonGenerator.g();
    serializeFields(graphSearchLinkQueryModel, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }

  private static void serializeFields(GraphSearchLinkQueryModels.GraphSearchLinkQueryModel graphSearchLinkQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.writeObjectField(jsonGenerator, serializerProvider, "filtered_query", graphSearchLinkQueryModel.getFilteredQuery());
  }
}
