/*
 * Writes an edge model of the nearby-places results as a JSON object through Jackson. Loading the
 * class registers an instance with FbSerializerProvider. serialize hands each model to writeModel,
 * which emits either null or an object whose members writeFields supplies, distance_string first
 * and node second.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel> {
    static {
        // Runs once per class load, so one instance is registered for the edge model type.
        FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModelSerializer());
    }

    public final void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(model, jsonGenerator, serializerProvider);
    }

    private static void writeModel(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model yields the literal null rather than an empty object.
        if (model == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        // writeFields assumes an object is already open and is closed right after.
        writeFields(model, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    private static void writeFields(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGen, "distance_string", model.getDistanceString());
        // The node value goes through the overload that also takes the provider, unlike the plain
        // string above.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "node", model.getNode());
    }
}
