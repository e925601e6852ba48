/*
 * Writes the suggested-taggable-activities model as a JSON object with "has_commercial" and
 * "edges", the keys its deserializer reads. When the class loads, it registers an instance with
 * FbObjectMapper. serialize writes null for a null model and otherwise opens the object, delegates
 * to serializeFields for the body, and closes it.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel}
 */
public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelSerializer
    extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel> {
  static {
    FbObjectMapper.registerSerializer(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class,
        new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel suggestedTaggableActivitiesModel,
      JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared first, so it is ready for both the null path and the field path.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (suggestedTaggableActivitiesModel == null) {
      // Returning early keeps a null model from producing braces with no content.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(suggestedTaggableActivitiesModel, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void serializeFields(
      MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel suggestedTaggableActivitiesModel,
      JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Boolean.valueOf boxes the primitive flag so it can go through the same object-based
    // writeField as the other values.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_commercial",
      Boolean.valueOf(suggestedTaggableActivitiesModel.hasCommercial));
    // Key order does not matter to the deserializer, which looks fields up by name.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges",
      suggestedTaggableActivitiesModel.edges);
  }

}
