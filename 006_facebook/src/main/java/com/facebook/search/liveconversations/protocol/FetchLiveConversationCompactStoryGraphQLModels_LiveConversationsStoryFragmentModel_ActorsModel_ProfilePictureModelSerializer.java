/*
 * Writes a ProfilePictureModel as a JSON object with name and uri keys, or as JSON null for a null
 * model. Class initialization registers a single instance with FbSerializerProvider. serialize
 * passes straight to writeModel, which wraps writeFields in start-object and end-object calls.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel> {
    static {
        FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_ActorsModel_ProfilePictureModelSerializer());
    }

    @Override
    public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        writeModel(value, jsonGenerator, serializerProvider);
    }

    private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        AutoGenJsonHelper.prepareProvider(serializerProvider);
        // Null yields a bare null token, so a reader sees null in place of the object, not an
        // object with empty keys.
        if (value == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        // writeFields must run between the two calls, because Jackson rejects field names written
        // outside an open object.
        writeFields(value, jsonGenerator);
        jsonGenerator.writeEndObject();
    }

    private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$ActorsModel$ProfilePictureModel modelObject, JsonGenerator jsonGenerator) throws IOException {
        // Keys are emitted in this order, name then uri, under the same names the profile picture
        // deserializer maps.
        AutoGenJsonHelper.writeField(jsonGenerator, "name", modelObject.name);
        AutoGenJsonHelper.writeField(jsonGenerator, "uri", modelObject.uri);
    }
}
