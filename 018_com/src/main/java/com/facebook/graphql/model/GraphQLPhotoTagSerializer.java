/*
 * Writes a photo tag as a JSON object whose four keys match those the deserializer reads.
 * serialize handles a null model and the surrounding braces, while the public static
 * serializeFields writes only the members, so it can also fill an object another writer has
 * already opened. Loading the class registers an instance with FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPhotoTagSerializer extends JsonSerializer<GraphQLPhotoTag> {
    @Override
    public void serialize(GraphQLPhotoTag graphQLPhotoTag, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only a JSON null is
        // written.
        AutoGenJsonHelper.prepareProvider(provider);
        if (graphQLPhotoTag == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        serializeFields(graphQLPhotoTag, jsonGenerator, provider);
        jsonGenerator.writeEndObject();
    }

    public static void serializeFields(GraphQLPhotoTag graphQLPhotoTag, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Primitive values are boxed for writeField, and the keys come out in this fixed order:
        // removal flag, location, tagger, time.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_viewer_remove_tag", Boolean.valueOf(graphQLPhotoTag.getCanViewerRemoveTag()));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "location", graphQLPhotoTag.getLocation());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tagger", graphQLPhotoTag.getTagger());
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "time", Long.valueOf(graphQLPhotoTag.getTime()));
    }

    static {
        FbSerializerProvider.register(GraphQLPhotoTag.class, new GraphQLPhotoTagSerializer());
    }
}
