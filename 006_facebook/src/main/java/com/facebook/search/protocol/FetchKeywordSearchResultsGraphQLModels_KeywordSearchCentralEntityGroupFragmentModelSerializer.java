/*
 * Turns a keyword-search group fragment model into a JSON object through Jackson. Loading the
 * class runs a static block that registers one instance with FbSerializerProvider. serialize hands
 * the work to writeModel. writeModel prepares the provider, writes JSON null for a null model, and
 * otherwise puts writeFields between the object's start and end markers. writeFields writes seven
 * keys in a fixed order, from id to visibility_sentence.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel> {
  static {
    // Registration happens while the class is initialized, so the provider gets this instance only
    // once something has loaded this class.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step runs even when the model is
    // null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields writes keys only. The start and end markers around it are what keep those keys
    // inside one object.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, "name", model.name);
    // id and name above use the overload that takes no provider. This key and the four after it
    // pass the provider along with the value.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subscribe_status", model.subscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", model.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cover_photo", model.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_members", model.groupMembers);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "visibility_sentence", model.visibilitySentence);
  }
}
