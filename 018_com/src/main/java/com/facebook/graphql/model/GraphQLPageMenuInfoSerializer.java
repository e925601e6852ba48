/*
 * Writes the menu-info model as JSON, and registers itself with FbSerializerProvider when the
 * class is first initialized. serialize handles the outer object and the null case, while
 * writeFields emits the entries.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLPageMenuInfoSerializer extends JsonSerializer<GraphQLPageMenuInfo> {
    static {
        FbSerializerProvider.register(GraphQLPageMenuInfo.class, new GraphQLPageMenuInfoSerializer());
    }

    @Override
    public void serialize(GraphQLPageMenuInfo graphQLPageMenuInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // A null model becomes a JSON null rather than an empty object; prepareProvider still runs
        // first.
        if (graphQLPageMenuInfo == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        GraphQLPageMenuInfoSerializer.writeFields(graphQLPageMenuInfo, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    /**
     * Writes only the url entry, with no braces, so it needs an object already open; called inside
     * serialize, it gives an object whose one key is url.
     */
    public static void writeFields(GraphQLPageMenuInfo graphQLPageMenuInfo, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLPageMenuInfo.getUrlString());
    }
}
