/*
 * Writes a taggable suggestion model as JSON for Jackson. Loading the class registers one instance
 * with FbSerializerProvider; serialize then writes null for a null model, or opens an object, lets
 * serializeFields write the six keys and closes it.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelSerializer extends JsonSerializer<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel> {
  static {
    // Runs once, at class initialization, so the serializer is registered only after something
    // loads this class.
    FbSerializerProvider.register(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class, new MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelSerializer());
  }

  @Override
  public void serialize(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes a JSON null rather than an empty object, so serializeFields never sees
    // null from here.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the keys, with no braces, so the caller must already have the enclosing object
   * open; they come out in the order listed, display_name first and subtext last.
   */
  public static void serializeFields(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "display_name", value.displayName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "suggestion_mechanisms", value.suggestionMechanisms);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking", value.tracking);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "custom_icon_suggestions", value.customIconSuggestions);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtext", value.subtext);
  }
}
