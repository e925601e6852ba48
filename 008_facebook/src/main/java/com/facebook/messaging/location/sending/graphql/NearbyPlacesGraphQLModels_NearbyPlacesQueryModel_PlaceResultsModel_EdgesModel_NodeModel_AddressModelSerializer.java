/*
 * Writes a place's address model as a JSON object with one member, full_address. Loading the class
 * registers an instance with FbSerializerProvider. serialize delegates to writeModel, which writes
 * null for a null model and otherwise wraps writeFields in object braces.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel> {
    static {
        // Runs once per class load, registering one instance for the address model type.
        FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_AddressModelSerializer());
    }

    public final void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(model, jsonGenerator, serializerProvider);
    }

    private static void writeModel(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so it happens even when null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        // Unlike the edge and node serializers, no provider is passed on, because the only value
        // goes to the plain overload.
        writeFields(model, jsonGen);
        jsonGen.writeEndObject();
    }

    private static void writeFields(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$AddressModel model, JsonGenerator jsonGen) throws IOException {
        AutoGenJsonHelper.writeField(jsonGen, "full_address", model.getFullAddress());
    }
}
