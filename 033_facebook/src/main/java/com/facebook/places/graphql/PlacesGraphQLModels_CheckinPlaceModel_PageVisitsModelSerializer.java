/*
 * Writes the page visits model as a JSON object with one count key, or as JSON null for a null
 * model. serialize wraps braces around the static writePageVisitsFields. One instance is passed to
 * FbSerializerProvider.register at class initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel.class, new PlacesGraphQLModels_CheckinPlaceModel_PageVisitsModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared on every call, before a null model is ruled out.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writePageVisitsFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key, without braces, so it can add count to an object opened elsewhere.
   */
  public static void writePageVisitsFields(PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The int is boxed before writeField. A count of 0 is still written, as Integer 0, because
    // nothing here skips zero.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.count));
  }
}
