/*
 * Writes the check-in place's location as a JSON object holding latitude and longitude, or as JSON
 * null for a null model. serialize supplies the braces, and the static writeLocationFields writes
 * the two keys inside them. One instance is passed to FbSerializerProvider.register when the class
 * initializes.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_LocationModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$LocationModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$LocationModel.class, new PlacesGraphQLModels_CheckinPlaceModel_LocationModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$LocationModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called ahead of the null check, so even a null model prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeLocationFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces; callers outside serialize must open and close the enclosing object
   * themselves.
   */
  public static void writeLocationFields(PlacesGraphQLModels$CheckinPlaceModel$LocationModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The doubles are boxed for writeField. For example, longitude -122.1 is handed over as Double
    // -122.1, after latitude.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "latitude", Double.valueOf(modelWithMutualFields.latitude));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "longitude", Double.valueOf(modelWithMutualFields.longitude));
  }
}
