/*
 * Writes a CheckinCityModel LocationModel as a JSON object holding "longitude" and "latitude",
 * matching its deserializer's keys, and registers itself with FbSerializerProvider when the class
 * is initialized. A null model is written as JSON null instead of an object.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinCityModel_LocationModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinCityModel$LocationModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinCityModel$LocationModel.class, new PlacesGraphQLModels_CheckinCityModel_LocationModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinCityModel$LocationModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null gives a bare JSON null, so no braces are opened or closed.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The primitive double coordinates are boxed with Double.valueOf before being passed on.
     * Longitude is written before latitude, and the caller must already have an open object.
     */
    public static void writeFields(PlacesGraphQLModels$CheckinCityModel$LocationModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "longitude", Double.valueOf(model.longitude));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "latitude", Double.valueOf(model.latitude));
    }
}
