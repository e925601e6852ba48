package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels.KeywordSearchComposerFragmentModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a SportsMatchDataModel as JSON with the keys "status" and "scheduled_start_time".
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelSerializer extends JsonSerializer<KeywordSearchComposerFragmentModel.SportsMatchDataModel> {
  static {
    FbSerializerProvider.registerSerializer(KeywordSearchComposerFragmentModel.SportsMatchDataModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelSerializer());
  }

  public final void serialize(Object value, JsonGenerator jg, SerializerProvider provider) {
    // A value of any other type fails this cast with ClassCastException.
    writeModel((KeywordSearchComposerFragmentModel.SportsMatchDataModel) value, jg, provider);
  }

  private static void writeModel(KeywordSearchComposerFragmentModel.SportsMatchDataModel model, JsonGenerator gen, SerializerProvider serializerProvider) {
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    if (model == null) {
      gen.i();
    }
    gen.g();
    writeFields(model, gen);
    gen.h();
  }

  private static void writeFields(KeywordSearchComposerFragmentModel.SportsMatchDataModel model, JsonGenerator gen) {
    // These keys match the deserializer's field map, so the written JSON reads back into the same
    // fields.
    AutoGenJsonHelper.writeField(gen, "status", model.status);
    // The primitive value is boxed with Long.valueOf because writeField takes an object.
    AutoGenJsonHelper.writeField(gen, "scheduled_start_time", Long.valueOf(model.scheduledStartTime));
  }
}
