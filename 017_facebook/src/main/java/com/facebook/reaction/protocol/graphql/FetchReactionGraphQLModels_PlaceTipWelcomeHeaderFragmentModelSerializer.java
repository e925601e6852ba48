/*
 * Writes a place-tip welcome header model as a JSON object whose four keys match those the
 * deserializer maps. serialize delegates to writeModel, which prepares the provider and writes
 * null for a null model. Otherwise writeModel wraps writeFields between the start and end of an
 * object. The static block registers an instance with FbSerializerProvider when the class loads,
 * so the provider can find it by model class.
 */
package com.facebook.reaction.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelSerializer extends JsonSerializer<FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel> {
    public final void serialize(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jg, serializerProvider);
    }

    private static void writeModel(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
        // Runs before the null check, so the provider is prepared even when only null is written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            // A null model becomes a JSON null rather than an empty object.
            jg.writeNull();
            return;
        }
        jg.writeStartObject();
        writeFields(value, jg, serializerProvider);
        jg.writeEndObject();
    }

    private static void writeFields(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel model, JsonGenerator jg, SerializerProvider sp) throws IOException {
        // Keys are written in this fixed order, and each call passes the provider along with the
        // value.
        AutoGenJsonHelper.writeField(jg, sp, "page", model.getPage());
        AutoGenJsonHelper.writeField(jg, sp, "page_info_message", model.getPageInfoMessage());
        AutoGenJsonHelper.writeField(jg, sp, "welcome_note_message", model.getWelcomeNoteMessage());
        AutoGenJsonHelper.writeField(jg, sp, "welcome_header_photo", model.getWelcomeHeaderPhoto());
    }

    static {
        FbSerializerProvider.register(FetchReactionGraphQLModels$PlaceTipWelcomeHeaderFragmentModel.class, new FetchReactionGraphQLModels_PlaceTipWelcomeHeaderFragmentModelSerializer());
    }
}
