/*
 * Writes a SportsMatchDataModel as a JSON object with "status" followed by "scheduled_start_time".
 * serialize delegates to writeModel, which handles null and the enclosing braces, and writeFields
 * supplies the two pairs. An instance is registered with FbSerializerProvider when the class is
 * initialized.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchComposerFragmentModel_SportsMatchDataModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel model, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
    // prepareProvider runs before the null check, so it is called even when the model is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, and writeFields never sees null.
    if (model == null) {
      gen.writeNull();
      return;
    }
    gen.writeStartObject();
    // No provider is passed on here. Both fields use the writeField overload that takes only the
    // generator.
    writeFields(model, gen);
    gen.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchComposerFragmentModel$SportsMatchDataModel model, JsonGenerator gen) throws IOException {
    AutoGenJsonHelper.writeField(gen, "status", model.status);
    // The value is wrapped with Long.valueOf before writing. Output order follows these two calls,
    // not the deserializer's hash map.
    AutoGenJsonHelper.writeField(gen, "scheduled_start_time", Long.valueOf(model.scheduledStartTime));
  }
}
