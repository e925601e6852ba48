/*
 * Writes a page info model as a JSON object with end_cursor and has_next_page, or as JSON null for
 * a null model. When the class loads, the static block registers one instance with
 * FbSerializerProvider for the model class. serialize defers to writeModel, which wraps the output
 * of writeFields in start and end object tokens.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModel_PageInfoModelSerializer());
  }

  @Override
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(model, jsonGenerator, serializerProvider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This is prepared ahead of the null check, so it also happens for null input.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end tokens must stay around writeFields, because the keys written there are
    // only valid inside an open object.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel model, JsonGenerator jsonGenerator) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "end_cursor", model.endCursor);
    // hasNextPage is a primitive boolean, boxed with Boolean.valueOf to fit writeField, so its
    // value can't be null.
    AutoGenJsonHelper.writeField(jsonGenerator, "has_next_page", Boolean.valueOf(model.hasNextPage));
  }
}
