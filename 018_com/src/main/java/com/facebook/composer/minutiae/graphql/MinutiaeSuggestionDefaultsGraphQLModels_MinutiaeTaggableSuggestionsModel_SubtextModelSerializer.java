/*
 * Writes a SubtextModel as a JSON object holding its "text" field, and registers a shared instance
 * with FbSerializerProvider when the class loads. serialize handles a null model and the enclosing
 * braces. serializeFields writes only the field entries, so it can be called between braces that
 * another writer has opened.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelSerializer extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel> {
  static {
    FbSerializerProvider.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGen.writeNull();
      return;
    }
    // serializeFields writes no braces of its own, so the start and end calls must wrap it in this
    // order to form a valid object.
    jsonGen.writeStartObject();
    serializeFields(model, jsonGen, serializerProvider);
    jsonGen.writeEndObject();
  }

  public static void serializeFields(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    // The key matches the name the deserializer maps to this field.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "text", model.text);
  }
}
