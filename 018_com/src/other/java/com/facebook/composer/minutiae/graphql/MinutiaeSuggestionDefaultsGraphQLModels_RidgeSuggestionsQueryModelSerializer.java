/*
 * Writes a RidgeSuggestionsQueryModel as a JSON object with one "suggested_taggable_activities"
 * entry, and registers a shared instance with FbSerializerProvider when the class loads. serialize
 * writes null for a null model and otherwise wraps the output of serializeFields in braces.
 * serializeFields can also be used by a writer that has already opened the object.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelSerializer extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel> {
  static {
    FbSerializerProvider.register(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step happens even for a null model.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    serializeFields(model, jsonGen, serializerProvider);
    jsonGen.writeEndObject();
  }

  public static void serializeFields(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) {
    // The value is handed to writeField as it stands, under the snake_case key that the
    // deserializer maps back to this field.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "suggested_taggable_activities", model.suggestedTaggableActivities);
  }
}
