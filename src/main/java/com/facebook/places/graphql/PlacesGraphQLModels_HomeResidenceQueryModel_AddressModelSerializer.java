/*
 * Writes HomeResidenceQueryModel's AddressModel as a JSON object holding only a street key, the
 * same key its deserializer reads. A registration with FbSerializerProvider at class load makes
 * the instance available. serialize turns a null model into JSON null and otherwise brackets
 * serializeFields with object start and end.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PlacesGraphQLModels_HomeResidenceQueryModel_AddressModelSerializer extends JsonSerializer<PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel.class, new PlacesGraphQLModels_HomeResidenceQueryModel_AddressModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces and reads a field of value, so it needs a non-null model inside an object
   * that is already open.
   */
  public static void serializeFields(PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "street", value.street);
  }
}
