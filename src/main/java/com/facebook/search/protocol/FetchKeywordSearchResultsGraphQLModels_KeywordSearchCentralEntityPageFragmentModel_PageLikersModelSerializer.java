/*
 * Writes PageLikersModel as a JSON object holding only its primitive count. serialize hands off to
 * writeModel. writeModel prepares the provider, writes a JSON null for a null model, and otherwise
 * wraps writeFields in object braces. Both helpers are private, so serialize is the only way in
 * from outside.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for PageLikersModel. It writes the single key "count", which
 * PageLikersModelDeserializer maps.
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_PageLikersModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel> {
  static {
    // Runs once, when the class is initialized. The instance keeps no state between calls.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_PageLikersModelSerializer());
  }

  /**
   * This method has the same signature as JsonSerializer's serialize, so it overrides that method.
   * It is final, so subclasses cannot change this path.
   */
  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  /**
   * Does all of the work for serialize. Preparing the provider comes first, then the null check,
   * then the braces around the fields.
   */
  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Preparation happens even when model is null, because it comes before the check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a JSON null, not as an object with a default count.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The provider is not passed on. The only value written is a boxed number, and the writeField
    // overload used below takes no provider.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  /**
   * Because count is a primitive int, a model with no likers still passes a non-null Integer, for
   * example 0.
   */
  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel model, JsonGenerator jsonGenerator) throws IOException {
    // The value is boxed with Integer.valueOf before it is handed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, "count", Integer.valueOf(model.count));
  }
}
