/*
 * Writes the address model as a JSON object, or as JSON null when the model is null. serialize
 * opens the object, lets the static writeAddressFields emit street, city and full_address in that
 * order, and then closes it. The static block passes one instance to FbSerializerProvider.register
 * when the class is first initialized.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinPlaceModel_AddressModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinPlaceModel$AddressModel> {
  static {
    FbSerializerProvider.register(PlacesGraphQLModels$CheckinPlaceModel$AddressModel.class, new PlacesGraphQLModels_CheckinPlaceModel_AddressModelSerializer());
  }

  @Override
  public void serialize(PlacesGraphQLModels$CheckinPlaceModel$AddressModel modelWithMutualFields, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (modelWithMutualFields == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeAddressFields(modelWithMutualFields, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys but no braces, so it can fill an object a caller has already opened. The
   * full_address key is read from the Java field fullAddress.
   */
  public static void writeAddressFields(PlacesGraphQLModels$CheckinPlaceModel$AddressModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "street", model.street);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "city", model.city);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "full_address", model.fullAddress);
  }
}
