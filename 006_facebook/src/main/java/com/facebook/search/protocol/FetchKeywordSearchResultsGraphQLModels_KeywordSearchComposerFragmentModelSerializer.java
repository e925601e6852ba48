/*
 * Turns a FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel into JSON for
 * Jackson. serialize hands off to writeModel. writeModel prepares the provider, then writes either
 * null or an object, and writeFields fills in the body between the braces. The class adds itself
 * to FbSerializerProvider's registry on initialization.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel as JSON with one key, "sports_match_data".
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel> {
  static {
    // Runs once, when this class is first initialized. Until then FbSerializerProvider has no
    // entry for FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelSerializer());
  }

  /**
   * Jackson's entry point. It only forwards to writeModel, so null handling and brace writing stay
   * in one place.
   */
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel model, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a bare JSON null, not an empty object. writeFields is skipped, so it
    // never receives null.
    if (model == null) {
      gen.writeNull();
      return;
    }
    // The start and end calls must bracket writeFields. writeFields writes only key/value pairs
    // and relies on an object already being open.
    gen.writeStartObject();
    writeFields(model, gen, serializerProvider);
    gen.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel model, JsonGenerator gen,
      SerializerProvider serializerProvider) throws IOException {
    // Passes serializerProvider through with the value. The generator-only writeField overload,
    // used by other writers here, takes no provider.
    AutoGenJsonHelper.writeField(gen, serializerProvider, "sports_match_data", model.sportsMatchData);
  }
}
