/*
 * Writes the most-visited check-in history model as a JSON object with the keys "__type__" and
 * "most_visited_places", the same keys the matching deserializer reads. It registers itself with
 * the object mapper when the class loads. serialize handles null and the braces, then hands the
 * body to serializeFields.
 */
package com.facebook.places.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelSerializer extends JsonSerializer<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel> {
    static {
        FbObjectMapper.registerSerializer(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class, new PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModelSerializer());
    }

    @Override
    public void serialize(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object.
        if (modelObject == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(modelObject, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the key-value pairs without braces, so it must run inside an object that is
     * already open; it reads the fields directly through package access.
     */
    protected void serializeFields(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel modelObject, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", modelObject.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "most_visited_places", modelObject.mostVisitedPlaces);
    }
}
