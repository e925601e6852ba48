/*
 * Writes a ridge suggestions query model as a JSON object with the single key
 * "suggested_taggable_activities", the same key its deserializer reads. When the class loads, it
 * registers an instance with FbObjectMapper. serialize handles null and the enclosing braces, and
 * serializeFields writes only the body, so it can fill an object that is already open.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel}
 */
public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelSerializer
    extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel> {
  static {
    FbObjectMapper.registerSerializer(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel.class,
        new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel ridgeSuggestionsQueryModel,
      JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (ridgeSuggestionsQueryModel == null) {
      // A null model becomes a JSON null rather than an empty object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(ridgeSuggestionsQueryModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(
      MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel ridgeSuggestionsQueryModel,
      JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The value is passed as is, and AutoGenJsonHelper decides how to write it, including nested
    // models.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "suggested_taggable_activities",
      ridgeSuggestionsQueryModel.suggestedTaggableActivities);
  }

}
