/*
 * Writes the group members model as a JSON object with one key, count. Loading the class registers
 * an instance with FbSerializerProvider. serialize calls writeModel, which prepares the provider
 * and writes JSON null if the model is null. Otherwise writeModel opens an object, lets
 * writeFields write count, and closes the object. writeFields needs only the generator, because
 * count is written through the overload without a provider.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_GroupMembersModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_GroupMembersModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model gives JSON null, not an object with a count of zero.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel model, JsonGenerator jsonGenerator) throws IOException {
    // count is boxed with Integer.valueOf before it is written. For example, 42 is passed to
    // writeField as an Integer object.
    AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(model.count));
  }
}
