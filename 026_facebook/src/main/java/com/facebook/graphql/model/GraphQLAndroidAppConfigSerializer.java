/*
 * Turns a GraphQLAndroidAppConfig into a JSON object whose four snake_case keys come straight from
 * the model's fields, and passes a new instance to FbObjectMapper.registerSerializer at class
 * load. A null config becomes JSON null. Otherwise serialize opens the object, lets writeFields
 * write the body, and closes it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLAndroidAppConfigSerializer extends JsonSerializer<GraphQLAndroidAppConfig> {
    static {
        FbObjectMapper.registerSerializer(GraphQLAndroidAppConfig.class, new GraphQLAndroidAppConfigSerializer());
    }

    @Override
    public void serialize(GraphQLAndroidAppConfig graphQLAndroidAppConfig, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (graphQLAndroidAppConfig == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        writeFields(graphQLAndroidAppConfig, jsonGenerator, serializerProvider);
        jsonGenerator.writeEndObject();
    }

    protected void writeFields(GraphQLAndroidAppConfig graphQLAndroidAppConfig, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // canDeeplink is a primitive boolean, so it is boxed for writeField; the three other
        // fields are passed through as objects.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_deeplink", Boolean.valueOf(graphQLAndroidAppConfig.canDeeplink));
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "class_name", graphQLAndroidAppConfig.className);
        // keyHashes is passed without conversion; how it and a null value are written is left to
        // writeField.
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "key_hashes", graphQLAndroidAppConfig.keyHashes);
        AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "package_name", graphQLAndroidAppConfig.packageName);
    }
}
