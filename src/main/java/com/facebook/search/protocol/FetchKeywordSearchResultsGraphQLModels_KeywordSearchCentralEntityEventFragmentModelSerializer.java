/*
 * Registers a serializer for the central entity event model at class load. It writes the model as
 * one JSON object with cover_photo, event_place, id, name and time_range_sentence, in that order,
 * matching the keys its deserializer reads. A null model is written as JSON null.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityEventFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so even a null value prepares the provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Only the key-value pairs come from serializeFields; serialize owns the braces, so
    // serializeFields also fits an object a caller has already opened.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityEventFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Values are read straight from the model's fields, without getters, so these field names must
    // match the model's declared fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "event_place", value.eventPlace);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "time_range_sentence", value.timeRangeSentence);
  }
}
