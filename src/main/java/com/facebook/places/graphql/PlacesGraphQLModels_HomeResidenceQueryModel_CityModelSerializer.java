/*
 * Writes HomeResidenceQueryModel's CityModel as a JSON object with id, name and location keys, the
 * same keys its deserializer maps. Loading the class registers an instance with
 * FbSerializerProvider. serialize writes null for a null city; otherwise it opens an object, lets
 * serializeFields write the pairs, and closes it.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_HomeResidenceQueryModel_CityModelSerializer extends JsonSerializer<PlacesGraphQLModels$HomeResidenceQueryModel$CityModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel.class, new PlacesGraphQLModels_HomeResidenceQueryModel_CityModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so even a null city prepares the provider.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and brace-free, so it can be called for a non-null city while an object is already
   * open.
   */
  public static void serializeFields(PlacesGraphQLModels$HomeResidenceQueryModel$CityModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "location", value.location);
  }
}
