/*
 * Writes a TimelineCoverMediaSetPageFieldsModel as JSON; loading the class registers a serializer
 * instance with FbSerializerProvider. serialize prepares the provider, then writes null or an
 * object whose body comes from writeFields. writeFields writes __type__ and then media.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer extends JsonSerializer<FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel> {

    static {
        FbSerializerProvider.register(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel.class, new FetchTimelineCoverMediaGraphQLModels_TimelineCoverMediaSetPageFieldsModelSerializer());
    }

    @Override
    public void serialize(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelinecovermediasetpagefieldsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException {
        // Called before the null check, so it runs for every call, including one with a null
        // model.
        AutoGenJsonHelper.prepareProvider(serializerprovider);
        // A null model produces the token null rather than an empty object, so a reader sees null
        // and not {}.
        if(timelinecovermediasetpagefieldsmodel == null) {
            jsongenerator.writeNull();
            return;
        }
        jsongenerator.writeStartObject();
        writeFields(timelinecovermediasetpagefieldsmodel, jsongenerator, serializerprovider);
        jsongenerator.writeEndObject();
    }

    public static void writeFields(FetchTimelineCoverMediaGraphQLModels$TimelineCoverMediaSetPageFieldsModel timelinecovermediasetpagefieldsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException {
        // Entries come out in this order, as {"__type__": ..., "media": ...}. Both key names match
        // the deserializer's map, so the output reads back into graphqlObjectType and media.
        AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "__type__", timelinecovermediasetpagefieldsmodel.graphqlObjectType);
        AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "media", timelinecovermediasetpagefieldsmodel.media);
    }
}
