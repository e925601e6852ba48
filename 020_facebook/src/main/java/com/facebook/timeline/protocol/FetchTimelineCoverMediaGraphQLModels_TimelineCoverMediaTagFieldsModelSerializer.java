/*
 * Writes a TimelineCoverMediaTagFieldsModel as JSON; loading the class registers a serializer
 * instance with FbSerializerProvider. serialize writes null for a null model and otherwise an
 * object holding only what writeFields produces. writeFields writes the model's edges field under
 * the key edges.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel> {

    static {
        FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaTagFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel timelinecovermediatagfieldsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException {
        // Prepared before the null check, so it happens on every serialize call.
        AutoGenJsonHelper.prepareProvider(serializerprovider);
        if(timelinecovermediatagfieldsmodel == null)
        {
            jsongenerator.writeNull();
            return;
        }
        jsongenerator.writeStartObject();
        writeFields(timelinecovermediatagfieldsmodel, jsongenerator, serializerprovider);
        jsongenerator.writeEndObject();
    }

    public static void writeFields(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaTagFieldsModel timelinecovermediatagfieldsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException {
        // No braces are written here, so the caller must already be inside an object. The key
        // edges matches the deserializer's map, so the field reads back on deserialization.
        AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "edges", timelinecovermediatagfieldsmodel.edges);
    }
}
