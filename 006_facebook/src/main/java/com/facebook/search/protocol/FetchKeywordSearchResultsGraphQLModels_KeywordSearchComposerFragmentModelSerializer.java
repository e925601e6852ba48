package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels.KeywordSearchComposerFragmentModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a KeywordSearchComposerFragmentModel as JSON with one key, "sports_match_data".
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelSerializer extends JsonSerializer<KeywordSearchComposerFragmentModel> {
  static {
    // Runs once, when this class is first initialized. Until then FbSerializerProvider has no
    // entry for KeywordSearchComposerFragmentModel.
    FbSerializerProvider.registerSerializer(KeywordSearchComposerFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModelSerializer());
  }

  public final void serialize(Object value, JsonGenerator jg, SerializerProvider provider) {
    // A value of any other type fails this cast with ClassCastException.
    writeModel((KeywordSearchComposerFragmentModel) value, jg, provider);
  }

  private static void writeModel(KeywordSearchComposerFragmentModel model, JsonGenerator gen, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (model == null) {
      gen.i();
    }
    gen.g();
    writeFields(model, gen, serializerProvider);
    gen.h();
  }

  private static void writeFields(KeywordSearchComposerFragmentModel model, JsonGenerator gen,
      SerializerProvider serializerProvider) {
    // The nested model goes through writeObjectField with the provider, not through writeField.
    AutoGenJsonHelper.writeObjectField(gen, serializerProvider, "sports_match_data", model.sportsMatchData);
  }
}
