/*
 * Writes a city LocationModel as a JSON object with latitude and longitude, the two keys its
 * deserializer reads back. The class registers an instance with FbSerializerProvider when loaded.
 * serialize writes null for a null location and otherwise surrounds serializeFields with object
 * start and end.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_HomeResidenceQueryModel_CityModel_LocationModelSerializer extends JsonSerializer<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel.class, new PlacesGraphQLModels_HomeResidenceQueryModel_CityModel_LocationModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Latitude is written before longitude. writeField receives each field as it stands, and
    // serializeFields needs a non-null value.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "latitude", value.latitude);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "longitude", value.longitude);
  }
}
