package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel}
 */
public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel> {
  static {
    // Registration happens only when this class is initialized.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_AboutInformationModelSerializer());
  }

  public final void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
    // Non-matching types throw ClassCastException, and null is allowed.
    serializeModel((FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel) value, jgen, provider);
  }

  private static void serializeModel(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model,
    JsonGenerator jgen,
    SerializerProvider serializerProvider) {

    // Runs before the null check.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.i();
      return;
    }
    jgen.g();
    // No provider is passed, since the only field is a plain value.
    serializeFields(model, jgen);
    jgen.h();
  }

  private static void serializeFields(
    FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel model,
    JsonGenerator jgen) {

    // The sole output field.
    AutoGenJsonHelper.writeField(jgen, "text", model.getText());
  }
}
