/*
 * Writes the about-information part of a module result edge as a JSON object holding only the key
 * text. The static block registers an instance with FbSerializerProvider. serialize goes through
 * serializeModel, which writes null or wraps the fields in an object, and serializeFields writes
 * the text value.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import java.io.IOException;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel> {
  static {
    // The provider can look up this serializer only after this block runs at class load.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer());
  }

  public final void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) throws IOException {

    // Prepared before the null check, so a null value still sets up the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes JSON null instead of an object.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // The provider is not passed here, because the only field written is the text value.
    serializeFields(model, jgen);
    jgen.writeEndObject();
  }

  private static void serializeFields(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model,
    JsonGenerator jgen) throws IOException {

    // The key text matches the one the deserializer reads.
    AutoGenJsonHelper.writeField(jgen, "text", model.getText());
  }
}
