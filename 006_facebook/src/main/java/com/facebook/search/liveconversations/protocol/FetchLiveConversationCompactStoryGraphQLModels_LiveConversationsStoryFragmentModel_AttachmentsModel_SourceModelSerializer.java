/*
 * Writes a SourceModel as a JSON object holding its text, or as JSON null for a null model. The
 * class registers a shared instance with FbSerializerProvider on initialization. serialize defers
 * to writeModel, which handles null and brackets the output of writeFields.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel> {
    static {
        FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelSerializer());
    }

    @Override
    public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This is called for null values too, before the early return.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // No provider is passed, since the single key uses the overload that takes only the
        // generator.
        writeFields(value, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel modelObject, JsonGenerator jsonGenerator) throws IOException {
        // The key text is the one the source deserializer maps back to the same field; renaming it
        // here alone would stop the output from being read back.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", modelObject.text);
    }
}
