/*
 * Writes the trending node model as JSON through Jackson: a JSON null for a null model, otherwise
 * an object holding __type__, id, trending_topic_name and related_article_title in that order.
 * Those four keys are the same ones the node model deserializer maps to fields. The static block
 * registers an instance with FbSerializerProvider when the class is initialized.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelSerializer extends JsonSerializer<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel> {
  static {
    FbSerializerProvider.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelSerializer());
  }

  public final void serialize(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeNodeModel(nodeModel, jsonGenerator, serializerProvider);
  }

  private static void writeNodeModel(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so it happens for null input too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (nodeModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeNodeFields(nodeModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeNodeFields(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel nodeModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // __type__ reads the graphqlObjectType field directly rather than through a getter, and it
    // uses the overload that takes the provider. The remaining fields use getters and the overload
    // without it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", nodeModel.graphqlObjectType);
    AutoGenJsonHelper.writeField(jsonGenerator, "id", nodeModel.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, "trending_topic_name", nodeModel.getTrendingTopicName());
    AutoGenJsonHelper.writeField(jsonGenerator, "related_article_title", nodeModel.getRelatedArticleTitle());
  }
}
