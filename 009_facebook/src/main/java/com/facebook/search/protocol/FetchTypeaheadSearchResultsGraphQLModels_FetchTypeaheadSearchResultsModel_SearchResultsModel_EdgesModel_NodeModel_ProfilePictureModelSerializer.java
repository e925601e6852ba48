/*
 * Writes a profile picture model as JSON. Class loading registers one serializer instance with
 * FbSerializerProvider. Jackson's call to serialize goes to writeObject, which either writes null
 * or opens an object, lets writeFields fill it and closes it. The class holds no per-call state.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer extends JsonSerializer<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel> {

  static {
    // Executed once at class initialization, registering a new instance for the profile picture
    // model class.
    FbSerializerProvider.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer());
  }

  @Override
  public final void serialize(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeObject(value, jsonGenerator, serializerProvider);

  }

  private static void writeObject(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel profilePictureModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is passed to the helper even when only null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null input yields a bare JSON null with no braces, and getUri is never reached.
    if (profilePictureModel == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls bracket writeFields so that its field lands inside one object.
    jsonGenerator.writeStartObject();
    writeFields(profilePictureModel, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel profilePictureModel, JsonGenerator jsonGenerator) throws IOException {
    // Writes the single "uri" key from getUri.
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", profilePictureModel.getUri());
  }
}
