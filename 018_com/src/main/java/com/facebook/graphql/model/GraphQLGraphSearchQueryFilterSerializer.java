/*
 * Converts a search filter to a JSON object whose keys match the @JsonProperty names on
 * GraphQLGraphSearchQueryFilter, and registers itself with the project serializer provider on
 * class initialization. serialize handles the null case and writes the braces, and serializeFields
 * writes the eight keys between them.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchQueryFilterSerializer extends JsonSerializer<GraphQLGraphSearchQueryFilter> {
    static {
        FbSerializerProvider.register(GraphQLGraphSearchQueryFilter.class, new GraphQLGraphSearchQueryFilterSerializer());
    }

    /**
     * A null input gives JSON null rather than an empty object, so a missing filter and a filter
     * whose fields are all null produce different output.
     */
    @Override
    public final void serialize(GraphQLGraphSearchQueryFilter graphQLGraphSearchQueryFilter, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLGraphSearchQueryFilter == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLGraphSearchQueryFilterSerializer.serializeFields(graphQLGraphSearchQueryFilter, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes the eight keys in a fixed order, nested models first and strings after. urlString
     * goes out under url to match the model's annotation, so the two names must be changed
     * together.
     */
    public static void serializeFields(GraphQLGraphSearchQueryFilter value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jg, serializerProvider, "current_value", value.currentValue);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "custom_value", value.customValue);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "filter_values", value.filterValues);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "handle", value.handle);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.id);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "name", value.name);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "text", value.text);
        AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.urlString);
    }
}
