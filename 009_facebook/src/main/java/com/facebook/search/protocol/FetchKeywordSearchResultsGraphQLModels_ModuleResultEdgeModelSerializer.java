/*
 * Writes a search module result edge as a JSON object with the keys external_uri,
 * about_information, result_decoration and node, matching its deserializer. The static block
 * registers an instance with FbSerializerProvider. serialize delegates to serializeModel, which
 * handles null and the object braces, and serializeFields writes the four values in a fixed order.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import java.io.IOException;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> {
  static {
    // Registers once at class load, which is how the provider finds this serializer for the edge
    // model.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // Runs first, so null and non-null models both go through the same provider setup.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null edge is written as JSON null instead of an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // serializeFields writes only fields, so it needs the object opened here and closed after it.
    jgen.writeStartObject();
    serializeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void serializeFields(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // external_uri is written without the provider, while the three calls below pass it along with
    // their values.
    AutoGenJsonHelper.writeField(jgen, "external_uri", model.getExternalUri());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "about_information", model.getAboutInformation());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "result_decoration", model.getResultDecoration());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "node", model.getNode());
  }
}
