/*
 * Writes a SuggestedTaggableActivitiesModel as a JSON object with "has_commercial" and "edges"
 * entries, and registers a shared instance with FbSerializerProvider when the class loads.
 * serialize prepares the provider, writes null for a null model, and otherwise wraps
 * serializeFields in braces. serializeFields writes the two entries in a fixed order and can be
 * reused inside an object that is already open.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelSerializer extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel> {
  static {
    FbSerializerProvider.register(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    // Preparation comes first, so it also happens when only a null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    serializeFields(model, jsonGen, serializerProvider);
    jsonGen.writeEndObject();
  }

  public static void serializeFields(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) {
    // hasCommercial is boxed with Boolean.valueOf before being passed to writeField, and it is
    // written before edges.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "has_commercial", Boolean.valueOf(model.hasCommercial));
    // edges is passed to writeField as it stands, under the key that the deserializer links to
    // MinutiaeTaggableSuggestionsModel.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "edges", model.edges);
  }
}
