/*
 * Turns an edge model into JSON with Jackson. serialize hands off to writeEdgesModel, which writes
 * a JSON null for a null model. Otherwise it opens an object, lets writeEdgesFields emit tracking,
 * promote_text, node and query in that order, and closes it. The static block registers one
 * instance of this serializer with FbSerializerProvider for the edge model class when the class is
 * initialized.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelSerializer extends JsonSerializer<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModelSerializer());
  }

  public final void serialize(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeEdgesModel(edgesModel, jsonGenerator, serializerProvider);
  }

  /**
   * prepareProvider is called before the null check, so it runs even when the model is null.
   * writeStartObject and writeEndObject must stay paired around the field writes, or the generator
   * is left inside an open object.
   */
  private static void writeEdgesModel(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (edgesModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeEdgesFields(edgesModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeEdgesFields(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel edgesModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "tracking", edgesModel.getTracking());
    AutoGenJsonHelper.writeField(jsonGenerator, "promote_text", edgesModel.getPromoteText());
    // node and query use the writeField overload that also receives the provider, unlike tracking
    // and promote_text above.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", edgesModel.getNode());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "query", edgesModel.getQuery());
  }
}
