/*
 * Writes a TimelineCoverMediaSetModel as JSON; loading the class registers a serializer instance
 * with FbSerializerProvider. serialize writes JSON null for a null model and otherwise wraps the
 * output of writeFields in braces. writeFields writes the one timeline_cover_carousel_mediaset
 * entry.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel> {

    static {
        FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel timelinecovermediasetmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null gets
        // written.
        AutoGenJsonHelper.prepareProvider(serializerprovider);
        if(timelinecovermediasetmodel == null)
        {
            jsongenerator.writeNull();
            return;
        }
        jsongenerator.writeStartObject();
        writeFields(timelinecovermediasetmodel, jsongenerator, serializerprovider);
        jsongenerator.writeEndObject();
    }

    public static void writeFields(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetModel timelinecovermediasetmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException  {
        // Writes the entry without opening an object, so the caller must already be inside one.
        // The key must equal the deserializer's map key for the value to read back into the same
        // field.
        AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "timeline_cover_carousel_mediaset", timelinecovermediasetmodel.timelineCoverCarouselMediaset);
    }
}
