/*
 * Writes the event place's location as a JSON object with latitude and longitude, or as JSON null
 * when the location is null. serialize wraps the object braces around the static
 * writeEventPlaceLocationFields, which writes the two keys. One instance is given to
 * FbSerializerProvider.register at class initialization.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel.class, new PlacesGraphQLModels_CheckinPlaceModel_EventPlaceModel_LocationModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Only the two coordinate keys go between these braces; the helper writes neither brace.
    writeEventPlaceLocationFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so another serializer can write these keys into an object it has already
   * opened.
   */
  public static void writeEventPlaceLocationFields(PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel$LocationModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The primitive doubles are boxed before reaching writeField. A latitude of 37.5 is handed
    // over as Double 37.5, with latitude written before longitude.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "latitude", Double.valueOf(modelWithMutualFields.latitude));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "longitude", Double.valueOf(modelWithMutualFields.longitude));
  }
}
