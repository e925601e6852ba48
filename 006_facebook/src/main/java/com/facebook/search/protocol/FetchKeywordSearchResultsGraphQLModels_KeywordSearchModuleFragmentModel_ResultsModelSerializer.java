/*
 * Writes a ResultsModel as JSON. serialize hands the model to writeModel, which calls
 * prepareProvider and writes null for a null model. Otherwise writeModel opens an object, has
 * writeFields add its single pair, and closes it. Registration with FbSerializerProvider happens
 * once, during class initialization.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Writes a FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel as JSON with one key, "edges".
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelSerializer());
  }

  /**
   * Jackson's entry point. It forwards unchanged to writeModel.
   */
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel model, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
    // This is called before the null check, so it runs for a null model too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model gives a bare JSON null rather than an empty object.
    if (model == null) {
      gen.writeNull();
      return;
    }
    // The start and end calls bracket writeFields, which writes only the key and value.
    gen.writeStartObject();
    writeFields(model, gen, serializerProvider);
    gen.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel model, JsonGenerator gen,
      SerializerProvider serializerProvider) throws IOException {
    // edges is written with serializerProvider passed on. The generator-only writeField overload
    // takes no provider.
    AutoGenJsonHelper.writeField(gen, serializerProvider, "edges", model.edges);
  }
}
