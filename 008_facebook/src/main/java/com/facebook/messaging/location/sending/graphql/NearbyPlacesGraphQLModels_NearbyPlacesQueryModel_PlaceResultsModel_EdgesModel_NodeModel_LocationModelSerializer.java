/*
 * Writes a place's location model as a JSON object with latitude and longitude members through
 * Jackson. Loading the class registers an instance with FbSerializerProvider. serialize delegates
 * to writeModel, which writes null for a null model and otherwise puts writeFields between object
 * braces.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel> {
    static {
        // Class load registers one instance for the location model type.
        FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModel_LocationModelSerializer());
    }

    public final void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(model, jsonGenerator, serializerProvider);
    }

    private static void writeModel(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so it runs for null models too.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null location becomes JSON null, and neither coordinate is written.
        if (model == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        // No provider is passed on, since both coordinates use the plain overload.
        writeFields(model, jsonGen);
        jsonGen.writeEndObject();
    }

    private static void writeFields(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel$LocationModel model, JsonGenerator jsonGen) throws IOException {
        // Each getter's result is boxed with Double.valueOf before the call. Whenever the model is
        // non-null, both coordinates are written, latitude first.
        AutoGenJsonHelper.writeField(jsonGen, "latitude", Double.valueOf(model.getLatitude()));
        AutoGenJsonHelper.writeField(jsonGen, "longitude", Double.valueOf(model.getLongitude()));
    }
}
