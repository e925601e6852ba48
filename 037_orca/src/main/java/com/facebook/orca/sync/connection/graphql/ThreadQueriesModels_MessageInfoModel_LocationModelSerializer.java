/*
 * Writes a location model as a JSON object with latitude and longitude, or as JSON null when the
 * model is null. When the class loads, it registers an instance with the serializer provider.
 */
package com.facebook.orca.sync.connection.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ThreadQueriesModels_MessageInfoModel_LocationModelSerializer extends JsonSerializer<ThreadQueriesModels$MessageInfoModel$LocationModel> {
    static {
        FbSerializerProvider.register(ThreadQueriesModels$MessageInfoModel$LocationModel.class, new ThreadQueriesModels_MessageInfoModel_LocationModelSerializer());
    }

    public final void serialize(ThreadQueriesModels$MessageInfoModel$LocationModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        serializeModel(model, jgen, serializerProvider);
    }

    private static void serializeModel(ThreadQueriesModels$MessageInfoModel$LocationModel model, JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (model == null) {
            jgen.writeNull();
            return;
        }
        jgen.writeStartObject();
        // Only primitive numbers are written here, so writeFields needs no serializer provider.
        writeFields(model, jgen);
        jgen.writeEndObject();
    }

    private static void writeFields(ThreadQueriesModels$MessageInfoModel$LocationModel model, JsonGenerator jgen) throws IOException {
        // Each double is boxed to reach the object overload of writeField, and latitude is written
        // before longitude.
        AutoGenJsonHelper.writeField(jgen, "latitude", Double.valueOf(model.latitude));
        AutoGenJsonHelper.writeField(jgen, "longitude", Double.valueOf(model.longitude));
    }
}
