/*
 * Writes a dark icon model as JSON through Jackson. Loading the class registers one shared
 * serializer instance with FbSerializerProvider. Jackson then calls serialize, which hands off to
 * writeObject, and writeObject emits either null or an object whose fields come from writeFields.
 * No instance state is kept, so the one registered instance can be reused across calls.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel> {

  static {
    // Runs once, when the class is initialized; until then the provider has no entry from this
    // file.
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_GroupIconModel_DarkIconModelSerializer());
  }

  @Override
  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeObject(value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIconModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null and returns before writeFields, so no getter is called on
    // null.
    if (darkIconModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(darkIconModel, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$GroupIconModel$DarkIconModel darkIconModel, JsonGenerator jsonGenerator) throws IOException {
    // This is the only field written, giving an object of the form {"uri": ...} with the value
    // from getUri.
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", darkIconModel.getUri());
  }
}
