/*
 * Writes a video search result as a JSON object whose only key is creation_story. The static block
 * registers an instance with FbSerializerProvider at class load. serialize goes through
 * serializeModel, which writes null or opens and closes the object, and serializeFields writes the
 * field inside it.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel> {
  static {
    // This single registration is how the provider finds the serializer, and it happens only when
    // the class loads.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // Called before the null check, so even a null value prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as JSON null, with no object braces.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // serializeFields writes bare fields, so it must be called between these start and end calls.
    jgen.writeStartObject();
    serializeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void serializeFields(
    FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // The provider is passed along with the creation story value, matching the key the
    // deserializer reads.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "creation_story", model.getCreationStory());
  }
}
