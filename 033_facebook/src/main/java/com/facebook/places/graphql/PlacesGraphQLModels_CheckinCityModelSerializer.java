/*
 * Writes a CheckinCityModel as a JSON object with the keys "__type__", "name" and "location", the
 * same keys its deserializer maps. It registers itself with FbSerializerProvider when the class is
 * first initialized.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinCityModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinCityModel> {
    static {
        FbSerializerProvider.register(PlacesGraphQLModels$CheckinCityModel.class, new PlacesGraphQLModels_CheckinCityModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinCityModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null with no object braces. prepareProvider has already run
        // by this point either way.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the key/value pairs, in the order type, name, location. The caller must already
     * have opened an object, as serialize does.
     */
    public static void writeFields(PlacesGraphQLModels$CheckinCityModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", model.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.name);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", model.location);
    }
}
