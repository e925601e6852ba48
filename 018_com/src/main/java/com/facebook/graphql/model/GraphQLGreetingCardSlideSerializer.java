/*
 * Writes a GraphQLGreetingCardSlide as a JSON object with keys message, photos, slide_type and
 * title, and registers itself with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLGreetingCardSlideSerializer extends JsonSerializer<GraphQLGreetingCardSlide>
{

    public GraphQLGreetingCardSlideSerializer()
    {
    }

    /**
     * The provider is prepared first; a null slide is then written as JSON null, otherwise the
     * fields are wrapped in one object.
     */
    @Override
    public void serialize(GraphQLGreetingCardSlide slide, JsonGenerator generator, SerializerProvider provider) throws IOException
    {
        AutoGenJsonHelper.prepareProvider(provider);
        if(slide == null)
        {
            generator.writeNull();
            return;
        }
        generator.writeStartObject();
        writeFields(slide, generator, provider);
        generator.writeEndObject();
    }

    /**
     * Writes no braces, so callers supply them. Each key must match the deserializer's table,
     * including "slide_type" for the slideType field, or the value will not be read back.
     */
    public static void writeFields(GraphQLGreetingCardSlide slide, JsonGenerator generator, SerializerProvider provider) throws IOException
    {
        AutoGenJsonHelper.writeField(generator, provider, "message", slide.getMessage());
        AutoGenJsonHelper.writeField(generator, provider, "photos", slide.getPhotos());
        AutoGenJsonHelper.writeField(generator, provider, "slide_type", slide.getSlideType());
        AutoGenJsonHelper.writeField(generator, provider, "title", slide.getTitle());
    }

    static 
    {
        FbSerializerProvider.register(GraphQLGreetingCardSlide.class, new GraphQLGreetingCardSlideSerializer());
    }
}
