/*
 * Writes a node model as a JSON object with "__type__", taken from graphqlObjectType, followed by
 * "id", and registers an instance with the serializer provider when the class initializes.
 * serialize either writes null or wraps the pair in braces, and serializeFields emits only the
 * pairs.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for FetchTimelineSectionListGraphQLModels.TimelineYearOverviewItemsFieldsModel.NodeModel
 */
public class FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_NodeModelSerializer extends JsonSerializer<FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel> {

    static {
        FbSerializerProvider.register(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel.class, new FetchTimelineSectionListGraphQLModels_TimelineYearOverviewItemsFieldsModel_NodeModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes the JSON literal null rather than an empty object, and no fields
        // are visited.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        // The start and end calls bracket the pairs written by serializeFields, so they must stay
        // on either side of it for the output to be a well-formed object.
        jsonGenerator.writeStartObject();
        serializeFields(value, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(FetchTimelineSectionListGraphQLModels$TimelineYearOverviewItemsFieldsModel$NodeModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        {
            // Uses the same "__type__" key that the deserializer maps back to graphqlObjectType,
            // which keeps the two in step for round trips.
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.graphqlObjectType);
        }
        {
            AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
        }
    }
}
