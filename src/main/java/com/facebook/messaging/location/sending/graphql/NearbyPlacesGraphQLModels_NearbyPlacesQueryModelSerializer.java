package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers one shared instance for the model with the provider.
 */
public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel> {
  static {
    FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModelSerializer());
  }

  @Override
  public final void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    // Keys must match the deserializer's table, so written JSON reads back.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "place_results", model.getPlaceResults());
    jsonGen.writeEndObject();
  }
}
