/*
 * Writes a filter option to JSON as an object with the keys is_selected, text, value and
 * value_object, and registers itself with the project serializer provider when the class is
 * initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchQueryFilterValueSerializer extends JsonSerializer<GraphQLGraphSearchQueryFilterValue> {
    static {
        FbSerializerProvider.register(GraphQLGraphSearchQueryFilterValue.class, new GraphQLGraphSearchQueryFilterValueSerializer());
    }

    /**
     * A null option becomes JSON null. Otherwise the braces are written here around what
     * serializeFields emits.
     */
    @Override
    public final void serialize(GraphQLGraphSearchQueryFilterValue graphQLGraphSearchQueryFilterValue, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLGraphSearchQueryFilterValue == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLGraphSearchQueryFilterValueSerializer.serializeFields(graphQLGraphSearchQueryFilterValue, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * is_selected is boxed and always written, so an unselected option still appears as false.
     * value_object is passed on as an object, and the helper and provider decide how the node is
     * written.
     */
    public static void serializeFields(GraphQLGraphSearchQueryFilterValue value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "is_selected", Boolean.valueOf(value.isSelected));
        AutoGenJsonHelper.writeField(jg, serializerProvider, "text", value.text);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "value", value.value);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "value_object", value.valueObject);
    }
}
