/*
 * Writes a MutualFriendsModel as a JSON object and registers itself with FbSerializerProvider when
 * the class loads. serialize delegates straight to writeModel, which prepares the provider, emits
 * JSON null for a null model, and otherwise wraps writeFields in object braces.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for MutualFriendsModel. It writes the single key "count", which
 * MutualFriendsModelDeserializer maps.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_MutualFriendsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_MutualFriendsModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // All work lives in the static helpers, so serialize keeps no state of its own; because it is
    // final, a subclass cannot replace it.
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it runs for a null model as well.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  /**
   * Unlike the other serializers here, this path takes no provider, so the value goes through the
   * writeField overload that has none.
   */
  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel model, JsonGenerator jsonGenerator) throws IOException {
    // The value is boxed with Integer.valueOf before it is handed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(model.count));
  }
}
