/*
 * Writes a place node as a JSON object through Jackson, using the same six keys the node
 * deserializer reads. Loading the class registers an instance with FbSerializerProvider. serialize
 * calls writeModel, which handles null and the object braces, and writeFields emits members in a
 * fixed order: __type__, id, name, address, profile_picture, location.
 */
package com.facebook.messaging.location.sending.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelSerializer extends JsonSerializer<NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel> {
    static {
        // Class load registers this serializer for the node model type, once.
        FbSerializerProvider.register(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel.class, new NearbyPlacesGraphQLModels_NearbyPlacesQueryModel_PlaceResultsModel_EdgesModel_NodeModelSerializer());
    }

    public final void serialize(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(model, jsonGenerator, serializerProvider);
    }

    private static void writeModel(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Prepared before the null check, so even a null node passes through it.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jsonGen.writeNull();
            return;
        }
        // writeFields relies on this open object and is closed right after it.
        jsonGen.writeStartObject();
        writeFields(model, jsonGen, serializerProvider);
        jsonGen.writeEndObject();
    }

    private static void writeFields(NearbyPlacesGraphQLModels$NearbyPlacesQueryModel$PlaceResultsModel$EdgesModel$NodeModel model, JsonGenerator jsonGen, SerializerProvider serializerProvider) throws IOException {
        // Reads the graphqlObjectType field directly rather than through a getter. Like the nested
        // address, picture and location values, it goes through the overload that takes the
        // provider.
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "__type__", model.graphqlObjectType);
        // id and name use the overload without a provider.
        AutoGenJsonHelper.writeField(jsonGen, "id", model.getId());
        AutoGenJsonHelper.writeField(jsonGen, "name", model.getName());
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "address", model.getAddress());
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "profile_picture", model.getProfilePicture());
        AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "location", model.getLocation());
    }
}
