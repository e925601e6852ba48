/*
 * Writes the typeahead suggestions model as JSON. Class loading registers a single instance with
 * FbSerializerProvider. serialize forwards to writeObject, which writes null or wraps writeFields
 * in an object. Here the provider is carried down into writeFields as well.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelSerializer extends JsonSerializer<FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel> {

  static {
    // Runs once during class initialization.
    FbSerializerProvider.register(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel.class, new FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelSerializer());
  }

  @Override
  public final void serialize(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeObject((FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel) value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel fetchTypeaheadSuggestionsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null input writes JSON null and skips writeFields.
    if (fetchTypeaheadSuggestionsModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(fetchTypeaheadSuggestionsModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel fetchTypeaheadSuggestionsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Unlike the uri and end_cursor writers, this writeField overload also receives the provider
    // along with the suggestions value.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggestions", fetchTypeaheadSuggestionsModel.getSuggestions());
  }
}
