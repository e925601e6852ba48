package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a dark icon model as a JSON object with the single key "uri", taken from getUri().
 */
public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel> {

  static {
    // Registration happens in the static initializer, so the provider only knows this serializer
    // once the class has been loaded.
    FbSerializerProvider.registerSerializer(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer());
  }

  @Override
  public final void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // Passing a value of any other type makes this cast throw ClassCastException.
    writeObject((FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel) value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIconModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    // The provider is checked before the null branch, so the check runs even for a null model.
    AutoGenJsonHelper.checkSerializerProvider(serializerProvider);
    // A null model takes its own path and returns before any field is written.
    if (darkIconModel == null) {
      jsonGenerator.i();
      return;
    }
    jsonGenerator.g();
    // Field writes must stay between the two generator calls that bracket them.
    writeFields(darkIconModel, jsonGenerator);
    jsonGenerator.h();
  }

  private static void writeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIconModel, JsonGenerator jsonGenerator) {
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", darkIconModel.getUri());
  }
}
