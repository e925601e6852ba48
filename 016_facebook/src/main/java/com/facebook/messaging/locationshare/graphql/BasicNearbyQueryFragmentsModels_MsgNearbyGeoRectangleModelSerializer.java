/*
 * Writes the geo rectangle model as a JSON object holding the four double fields east, north,
 * south and west. Loading the class registers one instance with FbSerializerProvider. serialize
 * writes a null model as JSON null and otherwise wraps serializeFields between object start and
 * end. serializeFields writes only the name/value pairs without braces, so any caller must already
 * have an object open.
 */
package com.facebook.messaging.locationshare.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelSerializer extends JsonSerializer<BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel> {
    static {
        FbSerializerProvider.register(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.class, new BasicNearbyQueryFragmentsModels_MsgNearbyGeoRectangleModelSerializer());
    }

    @Override
    public void serialize(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(BasicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel basicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Each primitive double is boxed before writing, and the four fields always appear in the
        // order east, north, south, west.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "east", Double.valueOf(basicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.east));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "north", Double.valueOf(basicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.north));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "south", Double.valueOf(basicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.south));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "west", Double.valueOf(basicNearbyQueryFragmentsModels$MsgNearbyGeoRectangleModel.west));
    }
}
