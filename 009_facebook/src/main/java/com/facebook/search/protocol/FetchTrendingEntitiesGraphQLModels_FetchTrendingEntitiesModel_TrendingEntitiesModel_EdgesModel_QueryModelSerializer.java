/*
 * Writes the trending query model as a JSON object whose only key is query_function, or a JSON
 * null when the model is null. serialize delegates to writeQueryModel, which wraps
 * writeQueryFields between writeStartObject and writeEndObject. The static block registers an
 * instance with FbSerializerProvider for the query model class when the class is initialized.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelSerializer extends JsonSerializer<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel> {
  static {
    FbSerializerProvider.register(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel.class, new FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_QueryModelSerializer());
  }

  public final void serialize(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel queryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeQueryModel(queryModel, jsonGenerator, serializerProvider);
  }

  private static void writeQueryModel(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel queryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it runs for null models as well.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (queryModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Unlike the edge and node serializers, the field writer here is not given the provider,
    // because its only field uses the writeField overload without it.
    writeQueryFields(queryModel, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeQueryFields(FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$QueryModel queryModel, JsonGenerator jsonGenerator) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "query_function", queryModel.getQueryFunction());
  }
}
