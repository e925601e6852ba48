package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes the suggestions model as a JSON object with the single key "suggestions".
 */
public class FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelSerializer extends JsonSerializer<FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel> {

  static {
    FbSerializerProvider.registerSerializer(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel.class, new FetchTypeaheadSuggestionsGraphQLModels_FetchTypeaheadSuggestionsModelSerializer());
  }

  @Override
  public final void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Throws ClassCastException for any other type.
    writeObject((FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel) value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel fetchTypeaheadSuggestionsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (fetchTypeaheadSuggestionsModel == null) {
      jsonGenerator.i();
      return;
    }
    jsonGenerator.g();
    // The provider is passed down, unlike in the single-key serializers, because
    // writeSerializedField needs it.
    writeFields(fetchTypeaheadSuggestionsModel, jsonGenerator, serializerProvider);
    jsonGenerator.h();
  }

  private static void writeFields(FetchTypeaheadSuggestionsGraphQLModels$FetchTypeaheadSuggestionsModel fetchTypeaheadSuggestionsModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // The nested suggestions value goes through writeSerializedField with the provider rather than
    // plain writeField.
    AutoGenJsonHelper.writeSerializedField(jsonGenerator, serializerProvider, "suggestions", fetchTypeaheadSuggestionsModel.getSuggestions());
  }
}
