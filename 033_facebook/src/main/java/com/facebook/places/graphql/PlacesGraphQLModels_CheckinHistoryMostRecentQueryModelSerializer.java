/*
 * Writes a CheckinHistoryMostRecentQueryModel as a JSON object with the keys "__type__" and
 * "place_visits", the keys its deserializer reads back, and registers itself with
 * FbSerializerProvider when the class is first initialized.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class, new PlacesGraphQLModels_CheckinHistoryMostRecentQueryModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model is written as JSON null, with no object braces.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Emits type then place visits, reading the model's fields directly. It writes no braces, so
     * the caller must have opened an object first.
     */
    public static void writeFields(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "place_visits", model.placeVisits);
    }
}
