/*
 * Writes a GraphQLAttachmentProperty to JSON as one object with four keys. A static block
 * registers an instance with FbSerializerProvider when the class loads, and serialize opens and
 * closes the object around serializeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAttachmentPropertySerializer extends JsonSerializer<GraphQLAttachmentProperty> {

    static {
        FbSerializerProvider.register(GraphQLAttachmentProperty.class, new GraphQLAttachmentPropertySerializer());
    }

    @Override
    public void serialize(GraphQLAttachmentProperty value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // The provider is prepared before the null check, so it is set up even when only a JSON
        // null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        serializeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    /**
     * Writes only the fields, without the surrounding braces, so it can also write into an object
     * that a caller has already started. Keys are emitted in a fixed order: key, title, type,
     * value.
     */
    public static void serializeFields(GraphQLAttachmentProperty value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "key", value.getKey());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "title", value.getTitle());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "type", value.getType());
        AutoGenJsonHelper.writeField(jg, serializerProvider, "value", value.getValue());
    }
}
