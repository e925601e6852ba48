/*
 * This Jackson serializer writes a GraphQLEditAction as a JSON object with the keys id, message,
 * time and url. The static block registers one instance with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLEditActionSerializer extends JsonSerializer<GraphQLEditAction> {
    static {
        FbSerializerProvider.register(GraphQLEditAction.class, new GraphQLEditActionSerializer());
    }
    
    @Override
    public void serialize(GraphQLEditAction value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.prepareProvider(provider);
        // A null action is written as JSON null and no fields are written.
        if (value == null) {
            jsonGen.writeNull();
            return;
        }
        jsonGen.writeStartObject();
        writeFields(value, jsonGen, provider);
        jsonGen.writeEndObject();
    }
    
    /**
     * Writes the four fields in a fixed order with no enclosing braces, and each one is read
     * through its public getter.
     */
    public static void writeFields(GraphQLEditAction value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(jsonGen, provider, "id", value.getId());
        AutoGenJsonHelper.writeField(jsonGen, provider, "message", value.getMessage());
        // The primitive time is boxed with Long.valueOf so that it can be passed to the
        // object-typed writeField.
        AutoGenJsonHelper.writeField(jsonGen, provider, "time", Long.valueOf(value.getTime()));
        AutoGenJsonHelper.writeField(jsonGen, provider, "url", value.getUrl());
    }
}
