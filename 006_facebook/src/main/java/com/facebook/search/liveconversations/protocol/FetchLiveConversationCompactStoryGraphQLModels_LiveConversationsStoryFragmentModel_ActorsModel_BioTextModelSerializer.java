/*
 * Writes a BioTextModel as a JSON object holding its text, or as JSON null when the model is null.
 * The static block registers one shared instance with FbSerializerProvider. serialize delegates to
 * writeModel for the null check and the object brackets, and writeFields fills in the single key.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel> {
    static {
        FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_BioTextModelSerializer());
    }

    @Override
    public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // This runs before the null check, so the provider is prepared even when only null is
        // written.
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // Unlike the actor serializer, writeFields gets no provider here, because its only key
        // uses the overload that takes the generator alone.
        writeFields(value, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$BioTextModel modelObject, JsonGenerator jsonGenerator) throws IOException {
        // The key text matches the one the bio text deserializer maps to the same field, so this
        // output can be read back.
        AutoGenJsonHelper.writeField(jsonGenerator, "text", modelObject.text);
    }
}
