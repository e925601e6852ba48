/*
 * Writes a TimelineProtilesQueryModel as a JSON object through Jackson, using the same two keys
 * the matching deserializer reads. Loading the class registers one instance with
 * FbSerializerProvider. serialize hands off to serializeModel, which prepares the provider, emits
 * null for a null model, and otherwise brackets serializeFields with the object start and end.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchProtilesGraphQLModels_TimelineProtilesQueryModelSerializer extends JsonSerializer<FetchProtilesGraphQLModels$TimelineProtilesQueryModel> {
    static {
        FbSerializerProvider.register(FetchProtilesGraphQLModels$TimelineProtilesQueryModel.class, new FetchProtilesGraphQLModels_TimelineProtilesQueryModelSerializer());
    }

    public final void serialize(FetchProtilesGraphQLModels$TimelineProtilesQueryModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        serializeModel(value, jsonGenerator, serializerProvider);
    }

    private static void serializeModel(FetchProtilesGraphQLModels$TimelineProtilesQueryModel timelineProtilesQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model writes JSON null instead of an empty object.
        if (timelineProtilesQueryModel == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(timelineProtilesQueryModel, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    private static void serializeFields(FetchProtilesGraphQLModels$TimelineProtilesQueryModel timelineProtilesQueryModel, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Key names match the deserializer's field map, so output can be read back; the type is
        // read from the raw field while the sections go through their getter.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", timelineProtilesQueryModel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_tile_sections", timelineProtilesQueryModel.getProfileTileSections());
    }
}
