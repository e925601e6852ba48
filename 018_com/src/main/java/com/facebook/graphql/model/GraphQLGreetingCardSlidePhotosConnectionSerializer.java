/*
 * Writes a GraphQLGreetingCardSlidePhotosConnection as a JSON object with one "nodes" key, and
 * registers itself with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLGreetingCardSlidePhotosConnectionSerializer extends JsonSerializer<GraphQLGreetingCardSlidePhotosConnection>
{

    public GraphQLGreetingCardSlidePhotosConnectionSerializer()
    {
    }

    /**
     * The provider is prepared before the null check, so a null connection still prepares it and
     * is then written as JSON null.
     */
    @Override
    public void serialize(GraphQLGreetingCardSlidePhotosConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException
    {
        AutoGenJsonHelper.prepareProvider(provider);
        if(connection == null)
        {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        writeFields(connection, generator, provider);
        generator.writeEndObject();
    }

    /**
     * Writes fields only, without braces, so a caller must open and close the object; the key
     * "nodes" must match the deserializer's table.
     */
    public static void writeFields(GraphQLGreetingCardSlidePhotosConnection connection, JsonGenerator generator, SerializerProvider provider) throws IOException {
        AutoGenJsonHelper.writeField(generator, provider, "nodes", connection.getNodes());
    }

    static 
    {
        FbSerializerProvider.register(GraphQLGreetingCardSlidePhotosConnection.class, new GraphQLGreetingCardSlidePhotosConnectionSerializer());
    }
}
