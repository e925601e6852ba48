/*
 * Writes a filter group to JSON as an object with the single key main_filter, and registers this
 * serializer with the project provider when the class is initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchQueryFilterGroupSerializer extends JsonSerializer<GraphQLGraphSearchQueryFilterGroup> {
    static {
        FbSerializerProvider.register(GraphQLGraphSearchQueryFilterGroup.class, new GraphQLGraphSearchQueryFilterGroupSerializer());
    }

    /**
     * A null group becomes JSON null. Otherwise this method writes the braces and serializeFields
     * writes the field between them.
     */
    @Override
    public final void serialize(GraphQLGraphSearchQueryFilterGroup graphQLGraphSearchQueryFilterGroup, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLGraphSearchQueryFilterGroup == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLGraphSearchQueryFilterGroupSerializer.serializeFields(graphQLGraphSearchQueryFilterGroup, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * The nested filter is handed to AutoGenJsonHelper as an object, and the helper and provider
     * decide how it is written.
     */
    public static void serializeFields(GraphQLGraphSearchQueryFilterGroup value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "main_filter", value.mainFilter);
    }
}
