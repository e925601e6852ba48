/*
 * Writes a video results block as a JSON object with edges and then page_info, and registers
 * itself with FbSerializerProvider when the class loads.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModelSerializer extends JsonSerializer<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel.class, new FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null block becomes JSON null. No object is started, so the generator's nesting stays
    // balanced.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the two keys into an object the caller has opened, while serialize supplies the braces.
   * Reordering these calls reorders the keys in the output.
   */
  public static void serializeFields(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
