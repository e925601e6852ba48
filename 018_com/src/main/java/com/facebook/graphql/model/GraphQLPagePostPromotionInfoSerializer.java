/*
 * Writes the promotion-info model as JSON, registering itself with FbSerializerProvider on class
 * initialization. serialize writes the surrounding object, or a JSON null for a null model, and
 * writeFields writes the three entries.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPagePostPromotionInfoSerializer extends JsonSerializer<GraphQLPagePostPromotionInfo> {
    static {
        FbSerializerProvider.register(GraphQLPagePostPromotionInfo.class, new GraphQLPagePostPromotionInfoSerializer());
    }

    @Override
    public void serialize(GraphQLPagePostPromotionInfo graphQLPagePostPromotionInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // prepareProvider runs before the null check, so it happens even when only a null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLPagePostPromotionInfo == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLPagePostPromotionInfoSerializer.writeFields(graphQLPagePostPromotionInfo, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    public static void writeFields(GraphQLPagePostPromotionInfo graphQLPagePostPromotionInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "status", graphQLPagePostPromotionInfo.getStatus());
        // stopTime is a primitive long, so it is boxed to pass through the same object-taking
        // helper as the other fields.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "stop_time", Long.valueOf(graphQLPagePostPromotionInfo.getStopTime()));
        // The nested connection is passed as a model, which leaves its encoding to the helper and
        // the provider.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "targeting_description", graphQLPagePostPromotionInfo.getTargetingDescription());
    }
}
