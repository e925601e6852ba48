/*
 * Writes a profile picture model as JSON: null for a null model, otherwise an object holding the
 * uri field. The field writing is split into a public static method, so it can add the same field
 * to an object that another writer has already opened.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializes the profile picture of a place node. It is registered with the provider when the
 * class loads.
 */
public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel> {
  static {
    // A single shared instance is registered, so it must not hold per-call state.
    FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer());
  }

  @Override
  public void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // This runs before the null check, so even a null model goes through provider preparation.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Writes only the fields, with no braces of its own; the surrounding start and end calls
    // supply them.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The caller must pass a non-null value, since reading value.uri from null throws
   * NullPointerException. It must also have already opened the JSON object.
   */
  public static void serializeFields(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Reads the uri field directly rather than through a getter. This serializer must stay in the
    // model's package to keep that access.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
