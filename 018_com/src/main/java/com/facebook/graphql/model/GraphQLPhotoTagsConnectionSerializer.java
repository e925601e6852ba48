/*
 * Writes a tag connection as a JSON object with the keys count, edges and nodes, matching those
 * the deserializer reads. serialize handles a null model and the surrounding braces, while the
 * public static serializeFields writes only the members into an object already opened. Loading the
 * class registers an instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPhotoTagsConnectionSerializer extends JsonSerializer<GraphQLPhotoTagsConnection> {
    @Override
    public void serialize(GraphQLPhotoTagsConnection graphQLPhotoTagsConnection, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (graphQLPhotoTagsConnection == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLPhotoTagsConnection, jsonGenerator, provider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(GraphQLPhotoTagsConnection graphQLPhotoTagsConnection, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The int count is boxed for writeField; each list is then handed to writeField whole, in
        // the order count, edges, nodes.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(graphQLPhotoTagsConnection.getCount()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", graphQLPhotoTagsConnection.getEdges());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", graphQLPhotoTagsConnection.getNodes());
    }

    static {
        FbSerializerProvider.register(GraphQLPhotoTagsConnection.class, new GraphQLPhotoTagsConnectionSerializer());
    }
}
