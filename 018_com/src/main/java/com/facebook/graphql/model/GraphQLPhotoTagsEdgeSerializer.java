/*
 * Writes a tag edge as a JSON object with the keys cursor, node and tag, matching those the
 * deserializer reads. serialize handles a null model and the braces, while the public static
 * serializeFields writes only the members into an object already opened. Loading the class
 * registers an instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPhotoTagsEdgeSerializer extends JsonSerializer<GraphQLPhotoTagsEdge> {
    @Override
    public void serialize(GraphQLPhotoTagsEdge graphQLPhotoTagsEdge, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (graphQLPhotoTagsEdge == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLPhotoTagsEdge, jsonGenerator, provider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(GraphQLPhotoTagsEdge graphQLPhotoTagsEdge, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Each value is handed to writeField as it is, in the fixed order cursor, node, tag.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cursor", graphQLPhotoTagsEdge.getCursor());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", graphQLPhotoTagsEdge.getNode());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag", graphQLPhotoTagsEdge.getTag());
    }

    static {
        FbSerializerProvider.register(GraphQLPhotoTagsEdge.class, new GraphQLPhotoTagsEdgeSerializer());
    }
}
